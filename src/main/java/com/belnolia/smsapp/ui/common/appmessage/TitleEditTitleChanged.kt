/*
 * Writes each new title string passed to this change callback into the shared title state,
 * replacing the old value.
 */
package com.belnolia.smsapp.ui.common.appmessage

import androidx.compose.runtime.MutableState

// Stores the edited title text.
internal class TitleEditTitleChanged(private val  titleState: MutableState<String>) : (String) -> Unit {

    override fun invoke(it: String) {
        titleState.value = it
        }

}
