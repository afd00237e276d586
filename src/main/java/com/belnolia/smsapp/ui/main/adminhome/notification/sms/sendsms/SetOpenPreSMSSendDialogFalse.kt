/*
 * Click handler that sets the shared pre-send dialog flag to false and does nothing else.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.sms.sendsms

import androidx.compose.runtime.MutableState

class SetOpenPreSMSSendDialogFalse(
    private val openPreSMSSendDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        openPreSMSSendDialog.value = false
    }
}
