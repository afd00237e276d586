/*
 * Marks an expense as chosen for editing by updating two shared Compose states.
 */
package com.belnolia.smsapp.ui.main.adminhome.ledger.recordentry

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.data.models.ledger.LedgerRecordItem

internal class SelectExpenseAction(
    private val isExpenseEditClicked: MutableState<Boolean>,
    private val selectedExpense: MutableState<LedgerRecordItem>
) : (LedgerRecordItem) -> Unit {
    override fun invoke(it: LedgerRecordItem) {
        isExpenseEditClicked.value = true
        // The record replaces any previously selected one; nothing here resets the flag.
        selectedExpense.value = it
    }
}
