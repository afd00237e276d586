/*
 * Shows a modal confirmation that displays a details string and a generated-ID string, with up to
 * three action buttons chosen by boolean flags. Each button and the top-right close icon only
 * forward to the caller's callbacks, so the caller decides what each action does. The dialog never
 * hides itself, so the caller must stop composing it after onDismiss fires.
 */
package com.belnolia.smsapp.ui.main.adminhome.common

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.belnolia.smsapp.ui.theme.AppTheme

@Composable
fun ConfirmationDialog(
    details: String,
    generatedIdInfo: String,
    onDismiss: () -> Unit,
    onPrint: () -> Unit,
    onWhatsapp: () -> Unit,
    showCloseButton: Boolean,
    showPrintButton: Boolean,
    showWhatsAppButton: Boolean,
) {
    Dialog(
        onDismissRequest = remember(onDismiss) { { onDismiss() } },
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        Card(
            shape = RoundedCornerShape(15.dp),
            modifier = Modifier
                .fillMaxWidth(0.95f)
                .border(width = 2.dp, color = Color.DarkGray, shape = RoundedCornerShape(15.dp)),
            elevation = 5.dp,
        ) {
            Column(modifier = Modifier.padding(16.dp)) {
                // This icon is shown whatever showCloseButton is, so the dialog can always be
                // dismissed from the top-right corner.
                IconButton(
                    onClick = remember(onDismiss) { { onDismiss() } },
                    modifier = Modifier.align(Alignment.End),
                ) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
                Text(text = details)
                Text(text = generatedIdInfo)
                // SpaceEvenly spreads whichever buttons are shown. If all three flags are false,
                // the row is empty.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                ) {
                    if (showCloseButton) {
                        Button(onClick = remember(onDismiss) { { onDismiss() } }) {
                            Text(text = "Close")
                        }
                    }
                    if (showPrintButton) {
                        Button(onClick = remember(onPrint) { { onPrint() } }) {
                            Text(text = "Print")
                        }
                    }
                    if (showWhatsAppButton) {
                        Button(onClick = remember(onWhatsapp) { { onWhatsapp() } }) {
                            Text(text = "WhatsApp")
                        }
                    }
                }
            }
        }
    }
}

/**
 * The preview sets every flag to true so all three buttons appear together.
 */
@Preview
@Composable
fun PreviewDialog() {
    AppTheme {
        ConfirmationDialog(
            details = "Sample details",
            generatedIdInfo = "Generated ID: 0001",
            onDismiss = {},
            onPrint = {},
            onWhatsapp = {},
            showCloseButton = true,
            showPrintButton = true,
            showWhatsAppButton = true,
        )
    }
}
