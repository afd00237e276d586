/*
 * Writes each edited URL string into the shared state that the save action submits.
 */
package com.belnolia.smsapp.ui.main.adminhome.syllabus

import androidx.compose.runtime.MutableState

internal class AddSyllabusPopupDialogUrlChanged(
    private val urlState: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        urlState.value = value
    }
}
