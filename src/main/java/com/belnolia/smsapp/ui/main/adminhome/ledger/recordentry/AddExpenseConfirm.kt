/*
 * Confirms the dialog by passing the current expense to the callback, then closing the dialog.
 */
package com.belnolia.smsapp.ui.main.adminhome.ledger.recordentry

import com.belnolia.smsapp.data.models.ledger.LedgerRecordItem

internal class AddExpenseConfirm(
    private val onConfirm: (LedgerRecordItem) -> Unit,
    private val expense: LedgerRecordItem?,
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // Throws if the expense is null, and then the dismiss callback is not reached.
        onConfirm(expense!!)
        onDismiss()
    }
}
