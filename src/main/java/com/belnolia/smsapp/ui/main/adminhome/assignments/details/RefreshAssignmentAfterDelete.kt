/*
 * Reloads the assignment by id, then resets the view model's attachment-delete state, always in
 * that order.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments.details

import com.belnolia.smsapp.ui.main.adminhome.assignments.AssignmentEmpViewModel

internal suspend fun refreshAssignmentAfterDelete(
    viewModel: AssignmentEmpViewModel,
    assignmentId: Int,
) {
    viewModel.getAssignment(assignmentId)
    viewModel.resetAttachmentDelete()
}
