/*
 * Enters edit mode for a syllabus list item by setting the shared edit flag to true.
 */
package com.belnolia.smsapp.ui.main.adminhome.syllabus

import androidx.compose.runtime.MutableState

private class SyllabusListItemStartEdit(
    private val isSyllabusEditState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isSyllabusEditState.value = true
    }
}
