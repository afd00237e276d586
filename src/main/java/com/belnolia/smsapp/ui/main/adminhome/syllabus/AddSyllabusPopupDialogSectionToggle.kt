/*
 * Toggles the section selection: picking the already selected section clears it to an empty
 * string, and any other pick replaces it.
 */
package com.belnolia.smsapp.ui.main.adminhome.syllabus

import androidx.compose.runtime.MutableState

internal class AddSyllabusPopupDialogSectionToggle(
    private val sectionIdState: MutableState<Any?>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        if (sectionIdState.value == value) {
            sectionIdState.value = ""
        } else {
            sectionIdState.value = value
        }
    }
}
