/*
 * Click handler that empties the shared query text and does not start a search.
 */
package com.belnolia.smsapp.ui.main.adminhome.student

import androidx.compose.runtime.MutableState

internal class ClearQueryAction(private val query: MutableState<String>) : Function0<Unit> {
    override fun invoke() {
        query.value = ""
    }
}
