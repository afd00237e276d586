/*
 * Applies a picked template to the outgoing SMS. It closes the dropdown, records the template
 * name, copies its id and name into the transaction payload, revalidates, and asks the view model
 * for that template's details.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.sms.sendsms

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.data.models.adminsettings.smstemplate.SMSTemplateItem

internal class TemplateSelectAction(
    private val isNewSMSText: MutableState<Boolean>,
    private val itemValue: SMSTemplateItem,
    private val viewModel: SendSMSViewModel,
    private val isTemplateListExpanded: MutableState<Boolean>,
    private val selectedTemplate: MutableState<String?>
) : () -> Unit {
    override fun invoke() {
        // While free-text mode is on, a pick does nothing, so the menu stays open and the payload
        // is left unchanged.
        if (!isNewSMSText.value) {
            isTemplateListExpanded.value = false
            selectedTemplate.value = itemValue.smstemplatename
            viewModel.smsTransactionDTO.value.templateid = itemValue.webappid
            viewModel.smsTransactionDTO.value.templatename = itemValue.smstemplatename
            viewModel.validateTransactionPayload()
            viewModel.selectedTemplateInfo(itemValue.webappid)
        }
    }
}
