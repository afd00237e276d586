/*
 * Adapts a per-record key function to an index-based key lookup over items.
 */
package com.belnolia.smsapp.ui.main.adminhome.ledger.recordentry

import com.belnolia.smsapp.data.models.ledger.LedgerRecordItem

internal class ExpenseItemsKey(
    private val key: (LedgerRecordItem) -> Any, private val items: List<LedgerRecordItem>
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        // The index must be within items.
        return key(items[index])
    }

}
