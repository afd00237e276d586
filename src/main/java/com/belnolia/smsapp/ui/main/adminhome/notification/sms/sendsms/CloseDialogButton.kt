/*
 * Renders a Cancel button for the pre-send SMS dialog that only sets the caller's shared open flag
 * to false.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.sms.sendsms

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
fun CloseDialogButton(
    openPreSMSSendDialog: MutableState<Boolean>
) {
    Button(
        onClick = {
            openPreSMSSendDialog.value = false
        }
    ) {
        Text(text = "Cancel")
    }
}
