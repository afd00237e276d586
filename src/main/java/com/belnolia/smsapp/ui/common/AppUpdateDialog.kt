/*
 * Draws an update prompt as a dialog window holding a white card with a bold title, a message and
 * a row of buttons. The single forceUpdate flag drives four things together: the window's back and
 * outside-tap flags, the guard on the dismiss callback, the message wording and whether a Later
 * button exists. The dialog keeps no state of its own. It stays on screen for as long as the
 * caller keeps composing it, so hiding it after either callback is the caller's job.
 */
package com.belnolia.smsapp.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * Tells that version [newVersion] is out. "Update" calls [onConfirmUpdate]; "Later", back and a tap
 * outside call [onDismissRequest], but only when the update is not forced: a [forceUpdate] dialog
 * has no way out but the update.
 */
@Composable
fun AppUpdateDialog(
    newVersion: String,
    forceUpdate: Boolean,
    onDismissRequest: () -> Unit,
    onConfirmUpdate: () -> Unit
) {
    // With forceUpdate true the lambda swallows the request as well as having both flags off, so
    // nothing in the window itself can reach onDismissRequest; with it false, back, an outside tap
    // and Later all lead to the same callback.
    Dialog(
        onDismissRequest = { if (!forceUpdate) onDismissRequest() },
        properties = DialogProperties(dismissOnBackPress = !forceUpdate, dismissOnClickOutside = !forceUpdate)
    ) {
        // Fixed 300 dp width and a white container, whatever the app theme is.
        Card(
            modifier = Modifier.width(300.dp),
            shape = RoundedCornerShape(10.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White)
        ) {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(
                    text = "Update Available",
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )
                // The same newVersion text appears in both wordings; only a forced update adds the
                // sentence asking the user to update to continue.
                Text(
                    text = if (forceUpdate) {
                        "A new version ($newVersion) of the app is available. Please update to continue."
                    } else {
                        "A new version ($newVersion) of the app is available."
                    },
                    modifier = Modifier.padding(vertical = 10.dp),
                    style = MaterialTheme.typography.bodyMedium
                )
                // Arrangement.End packs the buttons at the trailing edge, so Update is always the
                // last button.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End
                ) {
                    // When the update is forced, the Later button and its 10 dp spacer both
                    // disappear, leaving Update alone in the row.
                    if (!forceUpdate) {
                        OutlinedButton(onClick = { onDismissRequest() }) {
                            Text(text = "Later", textAlign = TextAlign.Center)
                        }
                        Spacer(modifier = Modifier.width(10.dp))
                    }
                    // Clicking only calls onConfirmUpdate and does not close the dialog; the
                    // caller must stop showing it.
                    Button(onClick = { onConfirmUpdate() }) {
                        Text(text = "Update", textAlign = TextAlign.Center)
                    }
                }
            }
        }
    }
}
