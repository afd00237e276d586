/*
 * Converts the picker's day, month and year strings into one date string on the expense.
 */
package com.belnolia.smsapp.ui.main.adminhome.ledger.recordentry

import com.belnolia.smsapp.data.models.ledger.LedgerRecordItem
import com.belnolia.smsapp.ui.common.CustomDate

internal class AddExpenseDateChanged(
    private val expense: LedgerRecordItem?
) : (String, String, String) -> Unit {
    override fun invoke(date: String, month: String, year: String) {
        val customDate = CustomDate(date = date, month = month, year = year)
        // The CustomDate parts are joined in year-month-day order with hyphens, and no padding is
        // added; a null expense leaves nothing changed.
        expense?.recorddate =
            "${customDate.year}-${customDate.month}-${customDate.date}"
    }
}
