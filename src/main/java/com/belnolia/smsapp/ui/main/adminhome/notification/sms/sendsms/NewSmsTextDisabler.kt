/*
 * Switches off free-text SMS mode in the local state, the view model flag and the transaction
 * payload, then revalidates the payload.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.sms.sendsms

import androidx.compose.runtime.MutableState

internal class NewSmsTextDisabler(
    private val isNewSMSText: MutableState<Boolean>,
    private val viewModel: SendSMSViewModel
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // The value argument is not read, so every call switches the mode off.
        isNewSMSText.value = false
        viewModel.isNewSMSText.value = false
        viewModel.smsTransactionDTO.value.isnewsmstext = false
        viewModel.validateTransactionPayload()
    }
}
