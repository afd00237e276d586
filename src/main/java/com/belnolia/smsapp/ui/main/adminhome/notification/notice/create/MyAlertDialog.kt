/*
 * Wraps the Material 3 AlertDialog and leaves closing to the caller: neither button hides the
 * dialog, so the caller must stop composing it inside its callbacks.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.create

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Confirm/dismiss dialog with an icon, a title and a message.
 */
@Composable
fun MyAlertDialog(
    onDismissRequest: () -> Unit,
    onConfirmation: () -> Unit,
    dialogTitle: String,
    dialogText: String,
    icon: ImageVector,
) {
    AlertDialog(
        icon = { Icon(icon, contentDescription = "") },
        title = { Text(text = dialogTitle) },
        text = { Text(text = dialogText) },
        onDismissRequest = { onDismissRequest() },
        confirmButton = {
            TextButton(onClick = { onConfirmation() }) {
                Text("Confirm")
            }
        },
        dismissButton = {
            TextButton(onClick = { onDismissRequest() }) {
                // The Dismiss button, a back press and a tap outside all call onDismissRequest, so
                // the caller can't tell them apart.
                Text("Dismiss")
            }
        }
    )
}
