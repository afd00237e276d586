/*
 * Writes the edited receipt number onto the expense, leaving the button state unchanged.
 */
package com.belnolia.smsapp.ui.main.adminhome.ledger.recordentry

import com.belnolia.smsapp.data.models.ledger.LedgerRecordItem

internal class AddExpenseReceiptNoChanged(
    private val expense: LedgerRecordItem?
) : (String) -> Unit {
    override fun invoke(it: String) {
        expense?.receiptno = it
    }
}
