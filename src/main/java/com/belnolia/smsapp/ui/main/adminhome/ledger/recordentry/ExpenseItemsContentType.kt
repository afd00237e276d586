/*
 * Adapts a per-record content-type function to the index-based form a lazy list uses.
 */
package com.belnolia.smsapp.ui.main.adminhome.ledger.recordentry

import com.belnolia.smsapp.data.models.ledger.LedgerRecordItem

internal class ExpenseItemsContentType(
    private val contentType: (LedgerRecordItem) -> Any?, private val items: List<LedgerRecordItem>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        // The index must be within items.
        return contentType(items[index])
    }

}
