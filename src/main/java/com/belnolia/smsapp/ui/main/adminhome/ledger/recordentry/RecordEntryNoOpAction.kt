/*
 * A shared do-nothing action for places that need a callback.
 */
package com.belnolia.smsapp.ui.main.adminhome.ledger.recordentry

internal object RecordEntryNoOpAction : () -> Unit {
    override fun invoke() {
    }
}
