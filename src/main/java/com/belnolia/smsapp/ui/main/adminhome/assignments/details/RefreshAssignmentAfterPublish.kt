/*
 * Reloads the assignment by id after a publish or unpublish, then clears that state in the view
 * model.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments.details

import com.belnolia.smsapp.ui.main.adminhome.assignments.AssignmentEmpViewModel

internal suspend fun refreshAssignmentAfterPublish(
    viewModel: AssignmentEmpViewModel,
    assignmentId: Int,
) {
    // Refresh assignment details
    viewModel.getAssignment(assignmentId)
    // Reset publish/unpublish state
    viewModel.resetPublishUnpublish()
}
