/*
 * Forwards a record id unchanged to the supplied delete callback when invoked.
 */
package com.belnolia.smsapp.ui.main.adminhome.ledger.recordentry

internal class DeleteExpenseRecordAction(
    private val onDeleteExpenseRecord: (Int) -> Unit
) : (Int) -> Unit {
    override fun invoke(id: Int) {
        onDeleteExpenseRecord(id)
    }
}
