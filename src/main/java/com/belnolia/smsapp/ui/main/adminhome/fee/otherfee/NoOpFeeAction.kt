/*
 * A no-argument fee action that does nothing when invoked.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.otherfee

object NoOpFeeAction : () -> Unit {
    override fun invoke() = Unit
}
