/*
 * Writes each new body string passed to this change callback into the shared body state, replacing
 * the old value.
 */
package com.belnolia.smsapp.ui.common.appmessage

import androidx.compose.runtime.MutableState

// Stores the edited body text.
internal class TitleEditBodyChanged( private val  bodyState: MutableState<String>) : (String) -> Unit {

    override fun invoke(it: String) {
        bodyState.value = it
    }

}
