/*
 * Shared callback that does nothing, for slots needing a no-argument action.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.studentspecificfee

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
