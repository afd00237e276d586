/*
 * Runs when a fee structure selection is confirmed. It hides the dialog, keeps each month that is
 * ticked for payment but not yet added, wraps those months in a FeeSelectedStructure under the
 * current structure id, and passes it to the view model with the current admission id.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.studentspecificfee

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.belnolia.smsapp.data.models.feeapplystructure.FeeSelectedStructure
import com.belnolia.smsapp.data.models.feeapplystructure.StructureMonth
import com.belnolia.smsapp.ui.main.adminhome.fee.FeeViewModel

internal class SelectedStructureConfirmAction(
    private val openConfirmationDialog: MutableState<Boolean>,
    private val structureId: State<String>,
    private val viewModel: FeeViewModel,
    private val schoolAdmnid: State<String>,
    private val feeInfoMonths: MutableState<List<StructureMonth>>
): Function0<Unit> {

    override operator fun invoke() {

        openConfirmationDialog.value = false

        val filteredMonths = arrayListOf<StructureMonth>()

        // Only months checked for payment that are not yet added
        feeInfoMonths.value.forEach {

            val checkedForPayment = it.monthCheckedForPayment
            val alreadyAdded = it.isalreadyAdded

            // For example, a month that is ticked but already added is skipped, and so is an
            // unticked one; if nothing passes, an empty list is still sent.
            if(checkedForPayment && !alreadyAdded) {

                filteredMonths.add(it)
            }
        }

        // The name is left empty, so only the id and the filtered months carry data.
        val structure = FeeSelectedStructure(structureid =structureId.value,
            structurename = "", items = filteredMonths
        )

        // Both state values are read at this moment, so the ids in use when the action runs are
        // the ones sent.
        viewModel.addOptedOptionalCategory(schoolAdmnid.value, structure)

    }
}
