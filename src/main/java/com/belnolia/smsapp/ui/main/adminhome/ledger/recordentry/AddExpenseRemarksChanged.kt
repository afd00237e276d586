/*
 * Stores the edited remarks on the expense and recomputes whether the submit button is enabled.
 */
package com.belnolia.smsapp.ui.main.adminhome.ledger.recordentry

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.data.models.ledger.LedgerRecordItem

internal class AddExpenseRemarksChanged(
    private val expense: LedgerRecordItem?,
    private val isBtnEnabled: MutableState<Boolean>
) : (String) -> Unit {
    override fun invoke(it: String) {
        expense?.remarks = it
        // Clearing the remarks to the empty string disables the button again, even if the amount,
        // head and type are already filled.
        isBtnEnabled.value =
            expense?.totalAmount != null &&
                expense.ledgerheadname != "" &&
                expense.ledgertypename != "" &&
                expense.remarks != ""
    }
}
