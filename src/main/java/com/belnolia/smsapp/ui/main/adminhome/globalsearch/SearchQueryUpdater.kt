/*
 * Copies each new text-field value into the shared query state that the field displays.
 */
package com.belnolia.smsapp.ui.main.adminhome.globalsearch

import androidx.compose.runtime.MutableState

class SearchQueryUpdater(
    private val searchQuery: MutableState<String>
) : (String) -> Unit {
    override fun invoke(onQueryChanged: String) {
        searchQuery.value = onQueryChanged
    }
}
