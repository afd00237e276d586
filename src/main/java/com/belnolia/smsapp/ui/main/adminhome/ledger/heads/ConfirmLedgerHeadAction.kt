/*
 * Turns a confirm step into a plain callback that hands the held ledger head to onConfirm and then
 * closes through onDismiss.
 */
package com.belnolia.smsapp.ui.main.adminhome.ledger.heads

import com.belnolia.smsapp.data.models.ledger.LedgerHeadItem

private class ConfirmLedgerHeadAction(
    private val onConfirm: (LedgerHeadItem) -> Unit,
    private val head: LedgerHeadItem?,
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // The head must be non-null by the time this runs; confirming happens before dismissing.
        onConfirm(head!!)
        onDismiss()
    }
}
