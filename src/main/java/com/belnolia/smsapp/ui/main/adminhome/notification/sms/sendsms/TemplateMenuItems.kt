/*
 * Builds the template dropdown's contents as one DropdownMenuItem per SMSTemplateItem, in list
 * order. Each item is labelled by TemplateItemText and wired to a TemplateSelectAction that shares
 * the same state holders and view model.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.sms.sendsms

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.data.models.adminsettings.smstemplate.SMSTemplateItem

internal class TemplateMenuItems(
    private val templateItemArray: ArrayList<SMSTemplateItem>,
    private val isNewSMSText: MutableState<Boolean>,
    private val viewModel: SendSMSViewModel,
    private val isTemplateListExpanded: MutableState<Boolean>,
    private val selectedTemplate: MutableState<String?>
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        // An empty list gives a menu with no entries.
        templateItemArray.forEach { itemValue ->
            DropdownMenuItem(
                onClick = TemplateSelectAction(
                    isNewSMSText,
                    itemValue,
                    viewModel,
                    isTemplateListExpanded,
                    selectedTemplate
                ),
                content = { TemplateItemText(itemValue)(this) }
            )
        }
    }
}
