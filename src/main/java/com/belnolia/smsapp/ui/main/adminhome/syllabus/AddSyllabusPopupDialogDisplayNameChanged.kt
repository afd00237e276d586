/*
 * Text-change callback that writes each new display name into the shared state
 * AddSyllabusPopupDialogSave later reads.
 */
package com.belnolia.smsapp.ui.main.adminhome.syllabus

import androidx.compose.runtime.MutableState

internal class AddSyllabusPopupDialogDisplayNameChanged(
    private val displayNameState: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        displayNameState.value = value
    }
}
