/*
 * Turns a per-item key function into an index-based one by applying it to items[index]; keys are
 * non-null.
 */
package com.belnolia.smsapp.ui.main.adminhome.ledger.heads

import com.belnolia.smsapp.data.models.ledger.LedgerHeadItem

private class LedgerHeadItemKey(
    private val key: (item: LedgerHeadItem) -> Any,
    private val items: List<LedgerHeadItem>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
