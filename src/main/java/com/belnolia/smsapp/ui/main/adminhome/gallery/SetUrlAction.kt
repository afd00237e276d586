/*
 * Writes each string it receives into the shared url state, overwriting the previous value.
 */
package com.belnolia.smsapp.ui.main.adminhome.gallery

import androidx.compose.runtime.MutableState

internal class SetUrlAction(
    private val url: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        url.value = it
    }
}
