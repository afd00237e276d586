/*
 * Click handler that asks the view model to toggle an assignment's published flag, passing its id,
 * the negated current flag and true.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments.details

import com.belnolia.smsapp.data.models.assignments.AssignmentsItem
import com.belnolia.smsapp.ui.main.adminhome.assignments.AssignmentEmpViewModel

class PublishAssignmentClick(
    private val viewModel: AssignmentEmpViewModel,
    private val data: AssignmentsItem
) : () -> Unit {

    /**
     * The id and ispublished fields must both be non-null, or the !! operators throw.
     */
    override fun invoke() {
        viewModel.publishUnpublishAssignment(
            data.id!!,
            !data.ispublished!!,
            true
        )
    }
}
