/*
 * Wraps a shared Boolean state as a no-argument function, and calling it sets that state to false
 * so the dialog reading it closes.
 */
package com.belnolia.smsapp.ui.main.studenthome.fee.paypreview

import androidx.compose.runtime.MutableState

/**
 * Closes the pre-payment confirmation dialog.
 */
internal class ClosePrePaymentDialogAction(
    private val openPrePaymentDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        openPrePaymentDialog.value = false
    }
}
