/*
 * Shows one month row of a selected fee structure as a card in a lazy list. Clicking the card
 * flips that month's payment flag in the shared feeInfoMonths list. The menu action passes the
 * same state holders and the index to onPayClicked. The month is looked up by position, so index
 * must be valid for feeInfoMonths.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.studentspecificfee

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

import com.belnolia.smsapp.data.models.feeapplystructure.FeeSelectedStructure
import com.belnolia.smsapp.data.models.feeapplystructure.StructureMonth
import com.belnolia.smsapp.ui.main.adminhome.fee.FeeViewModel

@Composable
fun LazyItemScope.SelectedStructureMonthItem(
    index: Int,
    structureMonth: State<FeeSelectedStructure>,
    feeInfoMonths: MutableState<List<StructureMonth>>,
    viewModel: FeeViewModel,
    structureId: State<String>,
    schoolAdmnid: State<String>,
) {

    // Toggles the payment selection of the month at this index
    val onMonthCheck: () -> Unit = remember(feeInfoMonths, index) {
        {
            // Copying the list and assigning it back gives the state a new value, and that new
            // value is what lets readers of feeInfoMonths see the change.
            val updated = feeInfoMonths.value.toMutableList()
            // copy keeps every other field. A month whose flag is false becomes true after one
            // click and returns to false after a second click.
            updated[index] = updated[index].copy(
                monthCheckedForPayment = !updated[index].monthCheckedForPayment
            )
            feeInfoMonths.value = updated
        }
    }

    // The menu lambda hands over the state holders themselves, not their current values.
    FeeStructureMonthCard(
        structureName = structureMonth.value.structurename,
        feeStructureMonth = feeInfoMonths.value[index],
        onClick = onMonthCheck,
        onMenuClick = {
            onPayClicked(viewModel, structureId, index, schoolAdmnid, feeInfoMonths)
        }
    )
}
