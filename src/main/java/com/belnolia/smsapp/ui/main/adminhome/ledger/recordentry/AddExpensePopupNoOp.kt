/*
 * A callback that does nothing, visible only inside this file.
 */
package com.belnolia.smsapp.ui.main.adminhome.ledger.recordentry

private object AddExpensePopupNoOp : () -> Unit {
    override fun invoke() = Unit
}
