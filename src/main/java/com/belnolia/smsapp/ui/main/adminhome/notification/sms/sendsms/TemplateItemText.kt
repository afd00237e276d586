/*
 * Row content for one template menu entry that shows the template name as text, or nothing at all
 * when the name is null.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.sms.sendsms

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.belnolia.smsapp.data.models.adminsettings.smstemplate.SMSTemplateItem

internal class TemplateItemText(
    private val itemValue: SMSTemplateItem
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        itemValue.smstemplatename?.let { Text(it) }
    }
}
