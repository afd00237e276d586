/*
 * Runs the ledger record screen from LedgerViewModel state flows. On entry it requests the full
 * record list. Picking a head in the dropdown requests that head's records, and a head with id 0
 * requests the full list again. The record list flow chooses between a spinner, an error message,
 * and a lazy list with a counts header. Remembered flags open the add popup, the edit popup and
 * the delete confirmation, whose confirms call createExpense, updateExpense and deleteExpense.
 * While any of those three flows is Loading, a progress dialog covers the screen.
 */
package com.belnolia.smsapp.ui.main.adminhome.ledger.recordentry

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavController

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.ledger.LedgerHeadItem
import com.belnolia.smsapp.data.models.ledger.LedgerRecordItem
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.ManageStudentStatusConfirmationDialog
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.common.studentprofile.DropDownItemData
import com.belnolia.smsapp.ui.main.adminhome.ledger.LedgerViewModel

/**
 * Ledger records: filter by account head, add a record, edit or delete one.
 */
@Composable
fun RecordEntryScreen(
    viewModel: LedgerViewModel,
    navController: NavController
) {
    // Id 0 means no head is chosen. This item's id and ledgername feed the dropdown's initial
    // value.
    val selectedHead = remember { mutableStateOf(LedgerHeadItem(0)) }
    val isAddClicked = remember { mutableStateOf(false) }
    val isExpenseEditClicked = remember { mutableStateOf(false) }
    // Holds the record whose edit popup is open. It is passed with isExpenseEditClicked to
    // ExpenseItemContent, which builds each list row.
    val selectedExpense = remember { mutableStateOf(LedgerRecordItem()) }
    // Id of the record waiting for the delete confirmation; null when none is.
    val deleteExpenseId = remember { mutableStateOf<Int?>(null) }

    // Keyed on Unit, so the full list is requested once when the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        viewModel.getExpenseList()
    }

    // headList stays empty until the head list flow holds a Success, so until then the dropdown
    // and both popups get no heads.
    val headListResult = viewModel.ledgerHeadList.collectAsState().value
    val headList = when (headListResult) {
        is Resource.Success -> headListResult.result
        else -> ArrayList()
    }

    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(5.dp))
            // The selected head becomes a DropDownItemData whose first value is the id as text:
            // head 7 becomes "7". In onFilterSelected, id 0 reloads every record and any other id
            // loads only that head's records.
            DropDownHead(
                Modifier.fillMaxWidth(0.95f),
                DropDownItemData("${selectedHead.value.id}", selectedHead.value.ledgername),
                headList.map { DropDownItemData("${it.id}", it.ledgername) },
                onAccountHeadSelected = HeaderFilterSelectAction(
                    onFilterSelected = { head ->
                        if (head.id == 0) viewModel.getExpenseList() else viewModel.getExpenseList(head.id)
                    },
                    headList = headList,
                    selectedHead = selectedHead
                )
            )
            Spacer(modifier = Modifier.height(5.dp))

            // Loading, Failure and Success each draw differently below the dropdown, and null
            // draws nothing there.
            when (val expenseList = viewModel.expenseList.collectAsState().value) {
                is Resource.Loading -> FullScreenProgressbar()
                is Resource.Failure -> {
                    // A failure whose error body contains "204" is reported as "No Ledger Records"
                    // with false as the second argument. Any other failure shows its description
                    // and code; description X with code 500 gives "Ledger Records (X-500)".
                    if (expenseList.errorMsgBody.contains("204")) {
                        onAPIFailed("No Ledger Records", false)
                    } else {
                        onAPIFailed("Ledger Records (${expenseList.errorCodeDescription}-${expenseList.errorCode})")
                    }
                }
                is Resource.Success -> {
                    val items: List<LedgerRecordItem> = expenseList.result
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The header counts are recomputed from the loaded list on each
                        // composition: the list size, type id 1 entries and type id 2 entries.
                        item(
                            content = ExpenseHeaderItem(
                                items.size,
                                items.count { it.ledgertypeid == 1 },
                                items.count { it.ledgertypeid == 2 }
                            )
                        )
                        // Each record's id is its item key, so ids must be unique within one list,
                        // because LazyColumn rejects duplicate keys. The delete callback only
                        // stores the id, which opens the confirmation dialog further down.
                        items(
                            count = items.size,
                            key = ExpenseItemsKey({ it.id }, items),
                            contentType = ExpenseItemsContentType(ExpenseItemsNoKey(), items),
                            itemContent = ExpenseItemContent(
                                items,
                                isExpenseEditClicked,
                                selectedExpense,
                                onDeleteExpenseRecord = { deleteExpenseId.value = it }
                            )
                        )
                        // Room below the last card for the add button.
                        item { Spacer(modifier = Modifier.height(80.dp)) }
                    }
                }
                null -> {}
            }
        }

        ExtendedFloatingActionButton(
            onClick = { isAddClicked.value = true },
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(30.dp),
            content = addExpenseButtonLabel(false)
        )

        // The blank record is remembered inside this branch, so closing the popup drops it and the
        // next open starts from a new LedgerRecordItem.
        if (isAddClicked.value) {
            AddExpensePopup(
                isEdit = false,
                expense = remember { LedgerRecordItem() },
                headList = headList,
                onConfirm = { viewModel.createExpense(it) },
                onDismiss = { isAddClicked.value = false }
            )
        }

        // The copy's remember key is the selected record, so picking a different record makes a
        // new copy instead of reusing the previous one.
        if (isExpenseEditClicked.value) {
            // The popup edits a copy, so cancelling leaves the listed record as it was.
            AddExpensePopup(
                isEdit = true,
                expense = remember(selectedExpense.value) { selectedExpense.value.copy() },
                headList = headList,
                onConfirm = { viewModel.updateExpense(it) },
                onDismiss = { isExpenseEditClicked.value = false }
            )
        }

        // Confirming clears the pending id before deleteExpense runs, so the dialog closes at
        // once. Dismissing clears the id without deleting.
        deleteExpenseId.value?.let { id ->
            ManageStudentStatusConfirmationDialog(
                message = "Do you want to delete this record?",
                isDelete = true,
                onDismiss = { deleteExpenseId.value = null },
                onConfirm = {
                    deleteExpenseId.value = null
                    viewModel.deleteExpense(id)
                }
            )
        }

        // A blocking spinner while a create, update or delete is running.
        val isCreating = viewModel.isCreatingLedgerExpense.collectAsState().value
        val isUpdating = viewModel.isUpdatingLedgerExpense.collectAsState().value
        val isDeleting = viewModel.isDeletingLedgerExpense.collectAsState().value
        // Any one of the three Loading states is enough to show the dialog, and it disappears once
        // none of them is Loading.
        if (isCreating is Resource.Loading || isUpdating is Resource.Loading || isDeleting is Resource.Loading) {
            Dialog(onDismissRequest = RecordEntryNoOpAction) {
                CircularProgressIndicator()
            }
        }
    }
}

/**
 * Bottom popup holding the add/edit form. A tap outside the form dismisses it.
 */
@Composable
private fun AddExpensePopup(
    isEdit: Boolean,
    expense: LedgerRecordItem,
    headList: ArrayList<LedgerHeadItem>,
    onConfirm: (LedgerRecordItem) -> Unit,
    onDismiss: () -> Unit
) {
    // The confirm button starts enabled for an edit and disabled for a new record. This state
    // lasts only while this popup stays composed.
    val isBtnEnabled = remember { mutableStateOf(isEdit) }
    // Turning off usePlatformDefaultWidth lets the dialog span the whole screen width, so the
    // full-size Column below covers the window.
    Dialog(
        onDismissRequest = AddExpensePopupDismiss(onDismiss),
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // Arrangement.Bottom pins the form to the lower edge. The column's own clickable area
        // covers the rest of the window around it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent)
                .clickable(onClick = AddExpensePopupDismiss(onDismiss)),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AddExpensePopupContent(
                isEdit = isEdit,
                expense = expense,
                headList = headList,
                isBtnEnabled = isBtnEnabled,
                onConfirm = onConfirm,
                onDismiss = onDismiss
            )
        }
    }
}
