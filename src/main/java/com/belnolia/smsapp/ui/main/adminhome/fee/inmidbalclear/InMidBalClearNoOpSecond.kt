/*
 * A second callback object whose invoke has an empty body.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.inmidbalclear

internal object InMidBalClearNoOpSecond : () -> Unit {
    override fun invoke() {
    }
}
