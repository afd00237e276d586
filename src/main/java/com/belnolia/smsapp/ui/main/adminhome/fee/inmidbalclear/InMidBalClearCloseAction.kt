/*
 * Closes the payment dialog by writing false into the shared MutableState that controls whether it
 * is shown.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.inmidbalclear

import androidx.compose.runtime.MutableState

internal class InMidBalClearCloseAction(
    private val openPrePaymnetDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        openPrePaymnetDialog.value = false
    }
}
