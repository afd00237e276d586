/*
 * Click handler that sets the shared pre-send dialog flag to true, the counterpart of
 * SetOpenPreSMSSendDialogFalse.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.sms.sendsms

import androidx.compose.runtime.MutableState

class SetOpenPreSMSSendDialogTrue(
    private val openPreSMSSendDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        openPreSMSSendDialog.value = true
    }
}
