/*
 * Closes the expense dialog by forwarding the call to the supplied dismiss callback.
 */
package com.belnolia.smsapp.ui.main.adminhome.ledger.recordentry

internal class AddExpensePopupDismiss(
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() = onDismiss()
}
