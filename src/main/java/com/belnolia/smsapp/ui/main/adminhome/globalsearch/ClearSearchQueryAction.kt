/*
 * Empties the shared query state, so the screen hides its clear icon.
 */
package com.belnolia.smsapp.ui.main.adminhome.globalsearch

import androidx.compose.runtime.MutableState

class ClearSearchQueryAction(
    private val searchQuery: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        searchQuery.value = ""
    }
}
