/*
 * Defines the three SMS template actions as singleton subclasses of a sealed class. Each one pairs
 * a string resource id for its label with a filled Material icon, so a when over these objects can
 * be exhaustive.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.sms.smstemplate

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Edit
import androidx.compose.ui.graphics.vector.ImageVector

import com.belnolia.smsapp.R

sealed class SMSTemplateMenu (val title: Int, val icon: ImageVector){

    object Activate: SMSTemplateMenu(
        title = R.string.sms_activate,
        icon = Icons.Filled.Add
    )
    object DeActivate: SMSTemplateMenu(
        title = R.string.sms_dectivate,
        icon = Icons.Filled.Clear
    )
    object Manage: SMSTemplateMenu(
        title = R.string.sms_manage,
        icon = Icons.Filled.Edit
    )
}
