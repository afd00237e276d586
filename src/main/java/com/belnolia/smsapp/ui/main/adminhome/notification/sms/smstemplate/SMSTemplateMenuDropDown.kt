/*
 * Shows a two-entry dropdown for a template or transaction. The first entry depends on isInactive
 * and the second is always Manage. The caller controls visibility entirely through expanded. A
 * click reports the SMSTemplateMenu value through onItemClick and leaves closing to the caller. A
 * tap outside calls onDismiss.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.sms.smstemplate

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.belnolia.smsapp.ui.theme.spacing

/**
 * Menu of one template or transaction: an inactive one offers Activate, an active one DeActivate,
 * and both offer Manage.
 */
@Composable
fun SMSTemplateMenuDropDown(
    expanded: Boolean,
    isInactive: Boolean,
    onItemClick: (SMSTemplateMenu) -> Unit,
    onDismiss: () -> Unit
) {
    val spacing = MaterialTheme.spacing
    // The list is rebuilt on every recomposition, so a change in isInactive swaps the first entry
    // immediately.
    val items = listOf(
        if (isInactive) SMSTemplateMenu.Activate else SMSTemplateMenu.DeActivate,
        SMSTemplateMenu.Manage
    )
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = { onDismiss() },
    ) {
        // Each entry takes its icon and its title string resource from the SMSTemplateMenu value
        // itself.
        items.forEach { item ->
            DropdownMenuItem(
                leadingIcon = { Icon(imageVector = item.icon, contentDescription = "") },
                text = {
                    Text(
                        modifier = Modifier.padding(start = spacing.small),
                        text = stringResource(item.title),
                        style = TextStyle(fontSize = 18.sp)
                    )
                },
                onClick = { onItemClick(item) }
            )
        }
    }
}
