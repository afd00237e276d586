/*
 * Produces the per-index lazy-list item lambda for expense records, linking each row's edit and
 * delete events to shared state and a delete callback.
 */
package com.belnolia.smsapp.ui.main.adminhome.ledger.recordentry

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belnolia.smsapp.data.models.ledger.LedgerRecordItem

/**
 * The index must be valid for items, so the lazy list should be sized from this same list.
 */
internal fun ExpenseItemContent(
    items: List<LedgerRecordItem>,
    isExpenseEditClicked: MutableState<Boolean>,
    selectedExpense: MutableState<LedgerRecordItem>,
    onDeleteExpenseRecord: (Int) -> Unit
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    Spacer(modifier = Modifier.height(5.dp))
    ExpenseRecordSampleItem(
        data = item,
        onExpenseEditClicked = remember(isExpenseEditClicked, selectedExpense) {
            // Keyed on both state objects, remember reuses one SelectExpenseAction per row until
            // either object changes.
            SelectExpenseAction(isExpenseEditClicked, selectedExpense)
        },
        onExpenseDeleteClicked = remember(onDeleteExpenseRecord) {
            // Keyed on the callback, so a new delete lambda yields a new action.
            DeleteExpenseRecordAction(onDeleteExpenseRecord)
        }
    )
}
