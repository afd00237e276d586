/*
 * Renders the SEND button of the pre-send dialog; a click first clears the dialog's open flag,
 * then calls the view model's addSMSTransaction.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.sms.sendsms

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
fun SendButtonContent(
    openPreSMSSendDialog: MutableState<Boolean>,
    viewModel: SendSMSViewModel
) {
    Button(
        onClick = {
            openPreSMSSendDialog.value = false
            viewModel.addSMSTransaction()
        }
    ) {
        Text(text = "SEND")
    }
}
