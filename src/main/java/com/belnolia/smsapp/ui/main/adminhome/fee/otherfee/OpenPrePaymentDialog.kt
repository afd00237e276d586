/*
 * Shows the pre-payment dialog by setting the shared flag to true; calling it again leaves the
 * flag true.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.otherfee

import androidx.compose.runtime.MutableState

class OpenPrePaymentDialog(
    private val openPrePaymnetDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        openPrePaymnetDialog.value = true
    }
}
