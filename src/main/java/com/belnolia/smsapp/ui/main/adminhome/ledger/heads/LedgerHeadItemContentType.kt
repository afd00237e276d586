/*
 * Turns a per-item content-type function into an index-based one by applying it to items[index];
 * an index outside the list throws.
 */
package com.belnolia.smsapp.ui.main.adminhome.ledger.heads

import com.belnolia.smsapp.data.models.ledger.LedgerHeadItem

private class LedgerHeadItemContentType(
    private val contentType: (item: LedgerHeadItem) -> Any?,
    private val items: List<LedgerHeadItem>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
