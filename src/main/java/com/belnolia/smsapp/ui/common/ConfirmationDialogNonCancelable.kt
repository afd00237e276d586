/*
 * Shows a notice that can be closed only through its OK button. It is a fixed-width white card
 * with black centred text and one button. No state is kept; onConfirm is the only callback, and
 * the dialog stays until the caller removes it from composition.
 */
package com.belnolia.smsapp.ui.common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * Shows [text] with a single "OK" button. Back and a tap outside do nothing, so [onConfirm] is the
 * only way out.
 */
@Composable
fun ConfirmationDialogNonCancelable(text: String, onConfirm: () -> Unit) {
    // The empty dismiss lambda backs up the two disabled flags, so neither back nor an outside tap
    // runs any code.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    ) {
        // Same fixed 300 dp white card as the update dialog, independent of the theme's surface
        // colour.
        Card(
            modifier = Modifier.width(300.dp),
            shape = RoundedCornerShape(10.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(10.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The text colour is set explicitly so it stays black on the fixed white card even
                // when the theme's content colour is light.
                Text(
                    text = text,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(10.dp),
                    color = Color.Black,
                    textAlign = TextAlign.Center
                )
                // Clicking OK only calls onConfirm; it does not hide the dialog itself.
                Button(onClick = { onConfirm() }) {
                    Text(text = "OK", textAlign = TextAlign.Center)
                }
            }
        }
    }
}
