/*
 * Asks a yes/no question in a dialog card: a 70 dp picture on top, the centred message below it,
 * then No and Yes spread across the width. The dialog passes its two callbacks straight to the
 * window and buttons and holds no state. It remains visible until the caller stops composing it.
 */
package com.belnolia.smsapp.ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

/** A yes/no question with a picture: "No" and a tap outside call [onDismiss], "Yes" [onConfirm]. */
@Composable
fun ConfirmationDialog(message: String, imageId: Int, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    // Default DialogProperties are used, so a back press also reaches onDismiss, the same callback
    // as No.
    Dialog(onDismissRequest = onDismiss) {
        Card(shape = RoundedCornerShape(10.dp)) {
            Column(modifier = Modifier.padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                // A null contentDescription marks the picture as decorative for accessibility;
                // imageId must name a drawable resource for painterResource to load.
                Image(painter = painterResource(id = imageId), contentDescription = null, modifier = Modifier.size(70.dp))
                Text(text = message, textAlign = TextAlign.Center, modifier = Modifier.padding(vertical = 10.dp))
                // SpaceEvenly leaves equal gaps before, between and after the two buttons.
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                    OutlinedButton(onClick = onDismiss) { Text("No") }
                    // Yes only calls onConfirm; closing the dialog is left to the caller.
                    Button(onClick = onConfirm) { Text("Yes") }
                }
            }
        }
    }
}
