/*
 * Stateless callback that does nothing, for parameters needing an action.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report.transactionadmindetailsview

internal object NoOpAction : (() -> Unit) {
    override fun invoke() {}
}
