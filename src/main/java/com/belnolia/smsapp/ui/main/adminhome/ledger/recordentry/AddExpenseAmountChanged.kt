/*
 * Stores the entered amount on the expense, then recomputes whether the submit button is enabled
 * by checking the expense's amount, head, type and remarks.
 */
package com.belnolia.smsapp.ui.main.adminhome.ledger.recordentry

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.data.models.ledger.LedgerRecordItem

internal class AddExpenseAmountChanged(
    private val expense: LedgerRecordItem?,
    private val isBtnEnabled: MutableState<Boolean>
) : (Double) -> Unit {
    override fun invoke(amount: Double) {
        expense?.totalAmount = amount
        // The button is enabled only when the expense exists, has an amount, and has head, type
        // and remarks names that are not the empty string.
        isBtnEnabled.value =
            expense?.totalAmount != null &&
                expense.ledgerheadname != "" &&
                expense.ledgertypename != "" &&
                expense.remarks != ""
    }
}
