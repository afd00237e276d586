/*
 * Stores each picked class id string in the shared state, replacing any numeric id held there.
 */
package com.belnolia.smsapp.ui.main.adminhome.syllabus

import androidx.compose.runtime.MutableState

internal class AddSyllabusPopupDialogClassIdChanged(
    private val classIdState: MutableState<Any?>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        classIdState.value = value
    }
}
