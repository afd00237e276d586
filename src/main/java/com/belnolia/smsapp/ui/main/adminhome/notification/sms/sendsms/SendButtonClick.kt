/*
 * Click handler that clears the pre-send dialog flag and then asks the view model to add the SMS
 * transaction.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.sms.sendsms

import androidx.compose.runtime.MutableState

class SendButtonClick(
    private val openPreSMSSendDialog: MutableState<Boolean>,
    private val viewModel: SendSMSViewModel
) : () -> Unit {
    override fun invoke() {
        openPreSMSSendDialog.value = false
        viewModel.addSMSTransaction()
    }
}
