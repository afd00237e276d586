/*
 * Callable that opens the delete confirmation by setting the shared flag to true.
 */
package com.belnolia.smsapp.ui.main.adminhome.syllabus

import androidx.compose.runtime.MutableState

class ShowDeleteConfirmAction(
    private val isDeleteConfirm: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isDeleteConfirm.value = true
    }
}
