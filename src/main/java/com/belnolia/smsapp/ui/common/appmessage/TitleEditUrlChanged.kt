/*
 * Writes each new URL string passed to this change callback into the shared URL state, replacing
 * the old value.
 */
package com.belnolia.smsapp.ui.common.appmessage

import androidx.compose.runtime.MutableState

// Stores the edited url text.
internal class TitleEditUrlChanged(private val urlState: MutableState<String>) : (String) -> Unit {

    override fun invoke(it: String) {
        urlState.value = it
    }

}
