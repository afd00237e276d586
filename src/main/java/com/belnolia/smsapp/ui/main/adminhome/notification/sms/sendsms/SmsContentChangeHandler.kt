/*
 * Text-change callback that copies each edit into local state and into the transaction's
 * newsmstext field, then revalidates so the payload matches the current message.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.sms.sendsms

import androidx.compose.runtime.MutableState

internal class SmsContentChangeHandler(
    private val viewModel: SendSMSViewModel,
    private val smsContent: MutableState<String>
) : (String) -> Unit {
    override fun invoke(msgtxt: String) {
        smsContent.value = msgtxt
        viewModel.smsTransactionDTO.value.newsmstext = msgtxt
        viewModel.validateTransactionPayload()
    }
}
