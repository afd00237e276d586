/*
 * Records the chosen ledger type on the expense and recomputes whether the submit button is
 * enabled.
 */
package com.belnolia.smsapp.ui.main.adminhome.ledger.recordentry

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.data.models.ledger.LedgerRecordItem
import com.belnolia.smsapp.ui.common.studentprofile.DropDownItemData

internal class AddExpenseLedgerTypeSelected(
    private val expense: LedgerRecordItem?,
    private val isBtnEnabled: MutableState<Boolean>
) : (DropDownItemData) -> Unit {
    override fun invoke(it: DropDownItemData) {
        // The dropdown id is converted with toInt, and the item's text becomes the type name that
        // the check below tests.
        expense?.ledgertypeid = it.id.toInt()
        expense?.ledgertypename = it.text
        // The same four-field check as the other change handlers, so choosing a type alone does
        // not enable the button.
        isBtnEnabled.value =
            expense?.totalAmount != null &&
                expense.ledgerheadname != "" &&
                expense.ledgertypename != "" &&
                expense.remarks != ""
    }
}
