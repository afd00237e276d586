/*
 * A no-argument payment action that does nothing when invoked.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.otherfee

object NoOpPaymentAction : () -> Unit {
    override fun invoke() = Unit
}
