/*
 * Submits a one-field edit of an assignment. The `from` key picks which of the three text states
 * replaces its matching field on a copy of the item. That copy goes to the view model's
 * `createAssignment`, and every other field keeps its original value. The dialog is closed
 * afterward in every case.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments

import androidx.compose.runtime.MutableState

import com.belnolia.smsapp.data.models.assignments.AssignmentsItem

internal class EditAssignmentSubmitAction(
    private val from: String,
    private val viewModel: AssignmentEmpViewModel,
    private val data: AssignmentsItem,
    private val onDismiss: () -> Unit,
    private val titleState: MutableState<String>,
    private val bodyState: MutableState<String>,
    private val dueState: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // Keys other than the three listed change nothing but still close the dialog.
        when (from) {
            "Title" -> {
                // Empty input skips the update, so a cleared field does not overwrite the stored
                // value.
                if (titleState.value.isNotEmpty())
                    viewModel.createAssignment(
                        data.copy(title = titleState.value)
                    )
            }
            "Body" -> {
                if (bodyState.value.isNotEmpty())
                    viewModel.createAssignment(
                        data.copy(description = bodyState.value)
                    )
            }
            "Due On" -> {
                if (dueState.value.isNotEmpty())
                    viewModel.createAssignment(
                        data.copy(assignmentdueon = dueState.value)
                    )
            }
        }
        // Runs after every branch, including skipped ones.
        onDismiss()
    }
}
