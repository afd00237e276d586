/*
 * Callable that leaves syllabus edit mode by setting the shared flag to false.
 */
package com.belnolia.smsapp.ui.main.adminhome.syllabus

import androidx.compose.runtime.MutableState

class HideSyllabusEditAction(private val isSyllabusEdit: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        isSyllabusEdit.value = false
    }
}
