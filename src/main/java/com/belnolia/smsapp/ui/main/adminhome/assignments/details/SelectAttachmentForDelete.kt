/*
 * Delete-selection callback for one attachment card. It raises the delete flag and stores the id
 * of the attachment at the stored index, so attachments must be non-null when it is invoked.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments.details

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.data.models.assignments.AssignmentsItem

internal class SelectAttachmentForDelete(
    private val assignment: AssignmentsItem,
    private val attachmentIndex: Int,
    private val isDeleteAttachmentState: MutableState<Boolean>,
    private val selectedItemIdState: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        isDeleteAttachmentState.value = true
        selectedItemIdState.value = assignment.attachments!![attachmentIndex].id
    }
}
