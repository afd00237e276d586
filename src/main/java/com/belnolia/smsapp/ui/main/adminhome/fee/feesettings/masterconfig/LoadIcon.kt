/*
 * Maps the title of a fee settings row to a filled Material icon, so each setting row can show a
 * picture beside its label. The function keeps no state and matches only on the literal title
 * text.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.feesettings.masterconfig

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.material.icons.filled.Alarm
import androidx.compose.material.icons.filled.Autorenew
import androidx.compose.material.icons.filled.Event
import androidx.compose.material.icons.filled.EventBusy
import androidx.compose.material.icons.filled.HorizontalRule
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.NotificationsActive
import androidx.compose.material.icons.filled.Receipt
import androidx.compose.material.icons.filled.Send
import androidx.compose.material.icons.filled.Sms
import androidx.compose.material.icons.filled.Timer
import androidx.compose.material.icons.filled.ToggleOn
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Icon for a fee settings row, looked up by the row's exact title (trailing spaces included). An
 * unknown title gets the info icon.
 */
fun loadIcon(title: String): ImageVector {
    // Matching is exact and case-sensitive. "Fee Windows Start on" without its trailing space, or
    // "fee cycle" in lower case, falls through to the info icon. Some titles end in a space
    // ("Prefix Separator ") and others do not ("Receipt No. Start with"), so callers must pass
    // each title spelled exactly as listed.
    return when (title) {
        "Fee Cycle" -> Icons.Filled.Autorenew
        "Fee Windows Start on " -> Icons.Filled.Event
        "Fee Windows Ends on " -> Icons.Filled.EventBusy
        "Prefix Enable" -> Icons.Filled.ToggleOn
        "Prefix Separator " -> Icons.Filled.HorizontalRule
        "Receipt No. Start with" -> Icons.Filled.Receipt
        "Receipt No. Increment By" -> Icons.Filled.AddCircle
        "Reminder Till" -> Icons.Filled.Alarm
        "Remind on Interval of" -> Icons.Filled.Timer
        "Fee Reminder Before" -> Icons.Filled.NotificationsActive
        "Send Fee Info" -> Icons.Filled.Send
        "Notify Via SMS" -> Icons.Filled.Sms
        else -> Icons.Filled.Info
    }
}
