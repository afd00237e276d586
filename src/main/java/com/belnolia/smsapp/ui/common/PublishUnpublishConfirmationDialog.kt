/*
 * Shows a fixed-width confirmation card for publishing or unpublishing, with up to two opt-in
 * check boxes. Each tick is kept in its own remembered Boolean state. Each check box writes its
 * state through a setter built from that state holder. The Yes button's callback is built from
 * onConfirm and both holders, so it reads the ticks as they stand when pressed. Cancel and a
 * dismiss request both go through callbacks built from onDismiss. Nothing here hides the dialog,
 * so the caller must remove it from the composition to close it.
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
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

/**
 * Asks to publish or unpublish an item. [datePicker] offers "Show on website" and [showNotify]
 * offers "Notify users" (callers set both only when publishing). "Yes" calls [onConfirm] with the
 * two choices, show-on-web first, and leaves closing to the caller; "Cancel" and a tap outside
 * call [onDismiss].
 */
@Composable
fun PublishUnpublishConfirmationDialog(
    message: String,
    datePicker: Boolean,
    showNotify: Boolean,
    onDismiss: () -> Unit,
    onConfirm: (Boolean, Boolean) -> Unit
) {
    // Both choices start unticked and survive recomposition. They are lost when the dialog leaves
    // the composition, so reopening it starts again from false.
    val showOnWebRes = remember { mutableStateOf(false) }
    val notifyUserRes = remember { mutableStateOf(false) }
    Dialog(onDismissRequest = PublishUnpublishDismissAction(onDismiss)) {
        Card(
            modifier = Modifier.width(300.dp),
            shape = RoundedCornerShape(10.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White)
        ) {
            Column(modifier = Modifier.padding(10.dp)) {
                Text(
                    text = message,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(10.dp),
                    color = Color.Black,
                    textAlign = TextAlign.Center
                )
                // When this row is not shown, its state is not written here. For example, with
                // datePicker false and showNotify true, the user can only confirm (false, true),
                // unless this row was shown and ticked earlier while the dialog stayed open.
                if (datePicker) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Checkbox(
                            checked = showOnWebRes.value,
                            onCheckedChange = PublishUnpublishShowOnWebSetter(showOnWebRes)
                        )
                        Text(text = "Show on website", color = Color.Black)
                    }
                }
                if (showNotify) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Checkbox(
                            checked = notifyUserRes.value,
                            onCheckedChange = PublishUnpublishNotifyUserSetter(notifyUserRes)
                        )
                        Text(text = "Notify users", color = Color.Black)
                    }
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 10.dp),
                    horizontalArrangement = Arrangement.SpaceAround
                ) {
                    // Both buttons carry the same weight, so they split the width left after the
                    // 10 dp spacer in half.
                    OutlinedButton(
                        onClick = PublishUnpublishCancelAction(onDismiss),
                        modifier = Modifier.weight(0.45f)
                    ) {
                        Text(text = "Cancel", textAlign = TextAlign.Center)
                    }
                    Spacer(modifier = Modifier.width(10.dp))
                    // The callback receives the two state holders, not a snapshot of their current
                    // values.
                    Button(
                        onClick = PublishUnpublishConfirmAction(onConfirm, showOnWebRes, notifyUserRes),
                        modifier = Modifier.weight(0.45f)
                    ) {
                        Text(text = "Yes", textAlign = TextAlign.Center)
                    }
                }
            }
        }
    }
}
