/*
 * Closes the payment preview dialog by setting its shared visibility flag to false.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.payment

import androidx.compose.runtime.MutableState

internal class PaypreviewCloseDialogAction(
    private val openPrePaymnetDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        openPrePaymnetDialog.value = false
    }
}
