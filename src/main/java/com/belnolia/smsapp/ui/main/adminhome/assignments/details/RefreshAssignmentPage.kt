/*
 * Reloads one assignment, clears the view model's create result, then refreshes the page for the
 * subject id it currently holds.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments.details

import com.belnolia.smsapp.ui.main.adminhome.assignments.AssignmentEmpViewModel

fun refreshAssignmentPage(
    viewModel: AssignmentEmpViewModel,
    dataId: Int
) {
    viewModel.apply {
        getAssignment(dataId)
        resetCreateResult()
        refreshPage(subjectId.value)
    }
}
