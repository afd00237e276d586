/*
 * Holds the small UI pieces and actions of the student-specific fee screen: the structure filter,
 * fixed label lambdas, wrappers that open and close the add-balance dialog, the menu for each
 * month, and the handler that removes a month's mapping. The caller owns all the state and passes
 * it in as State or MutableState. These functions only read that state or write to it, and the
 * removal is handed to FeeViewModel.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.studentspecificfee

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import com.belnolia.smsapp.data.models.feeapplystructure.StructureMonth
import com.belnolia.smsapp.ui.main.adminhome.fee.FeeViewModel
import com.belnolia.smsapp.ui.main.adminhome.fee.info.FeeInfoAdminDropDown
import com.belnolia.smsapp.ui.main.adminhome.fee.info.FeeInfoAdminMenu
import com.belnolia.smsapp.ui.theme.Spacing

/**
 * Picks which structures the list shows. The position of a choice is the count the screen filters
 * on: 0 all, 1 discount, 2 transport, 3 the others.
 */
@Composable
fun StudentSpecificFeeSummary(spacing: Spacing, countState: MutableState<Int>) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(spacing.medium)
    ) {
        Text(
            text = "Fee Structures",
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = spacing.small),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The position in this list is the value written. Both the row's click and the radio's
            // click write the same index, so tapping the label or the button picks the same
            // option.
            listOf("All", "Discount", "Transport", "Fee").forEachIndexed { index, label ->
                Row(
                    modifier = Modifier.clickable { countState.value = index },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    RadioButton(
                        selected = countState.value == index,
                        onClick = { countState.value = index }
                    )
                    Text(text = label, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}

/**
 * These labels are top-level values, so every caller shares the same lambda instance.
 */
val remarkFieldLabel: @Composable () -> Unit = {
    Text(text = "Remark")
}

val amountFieldLabel: @Composable () -> Unit = {
    Text(text = "Amount")
}

val addBalanceButtonLabel: @Composable RowScope.() -> Unit = {
    Text(text = "Add Balance", color = Color.White)
}

/**
 * Each call builds a new action object around the flag and invokes it straight away. The object is
 * not kept.
 */
fun openAddBalanceDialog(openConfirmationDialog: MutableState<Boolean>) {
    OpenConfirmationDialogAction(openConfirmationDialog)()
}

/**
 * Does the same as the opener, with CloseConfirmationAction.
 */
fun closeAddBalanceDialog(openConfirmationDialog: MutableState<Boolean>) {
    CloseConfirmationAction(openConfirmationDialog)()
}

/**
 * Menu of one structure month: a month already applied can be removed, any other can be applied.
 */
@Composable
fun OptedCatManageMenu(
    expanded: Boolean,
    isOpted: Boolean,
    onMenuClick: (FeeInfoAdminMenu) -> Unit,
    onDismiss: () -> Unit
) {
    // The list always holds exactly one entry: Delete for a month already applied and Pay for any
    // other. The clicked entry goes straight to onMenuClick.
    FeeInfoAdminDropDown(
        expanded = expanded,
        items = listOf(if (isOpted) FeeInfoAdminMenu.Delete else FeeInfoAdminMenu.Pay),
        onItemClick = onMenuClick,
        onDismiss = onDismiss
    )
}

/**
 * The card's menu shows only on months already applied; its choice removes that month's mapping
 * for this student.
 */
fun onPayClicked(
    viewModel: FeeViewModel,
    structureId: State<String>,
    index: Int,
    schoolAdmnid: State<String>,
    feeInfoMonths: MutableState<List<StructureMonth>>
) {
    // index must lie within feeInfoMonths.value, or the list access throws
    // IndexOutOfBoundsException. The values read are the ones current at click time.
    val month = feeInfoMonths.value[index]
    // The ids are sent as strings through toString, so a monthid of 4 becomes "4". The structure
    // and admission ids are read from their State at the moment of the call.
    viewModel.deleteOptionalOptedCategory(
        structureId.value,
        month.categorymappingid.toString(),
        month.monthid.toString(),
        schoolAdmnid.value
    )
}
