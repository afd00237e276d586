/*
 * Deletes the attachment whose id is held in shared Compose state, then clears that id and the
 * delete flag so the confirmation closes.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments.details

import androidx.compose.runtime.MutableState

import com.belnolia.smsapp.ui.main.adminhome.assignments.AssignmentEmpViewModel

internal class DeleteAttachmentAction(private val viewModel: AssignmentEmpViewModel, private val selectedItemIdDelegate: MutableState<Int>, private val isDeleteAttachmentDelegate: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        // Zero means nothing is selected, so no delete call is made; the id and the flag are reset
        // either way.
        if (this.selectedItemIdDelegate.value != 0) {
            this.viewModel.deleteAttachment(this.selectedItemIdDelegate.value);
        }
        this.selectedItemIdDelegate.value = 0
        this.isDeleteAttachmentDelegate.value = false
    }
}
