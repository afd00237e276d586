/*
 * Renders a dashboard section headed "Messaging" with a single white, raised card that passes taps
 * to the caller's onClick lambda. The composable holds no state, so any navigation or other action
 * is left to the caller.
 */
package com.belnolia.smsapp.ui.common.dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun AdminDashboardAppMessageMenu(
    onClick: () -> Unit
) {
    // The column fills the available width inside 7dp of padding and stacks the header above the
    // card, both aligned to the top-left.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(7.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start){
        Text(
            text = "Messaging",
            modifier = Modifier.padding(start = 5.dp),
            fontWeight = FontWeight.ExtraBold,
            style = MaterialTheme.typography.titleSmall
        )
        // The whole card is the click target, so a tap anywhere on it, including its padded text
        // area, calls onClick. The white container and 4dp elevation set it apart from the
        // background.
        Card(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 5.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color.White
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 4.dp
            )
        ) {
            // The text fills the card width, so TextAlign.Center centres the label across the
            // whole card rather than only within the text's own measured width.
            Text(
                text = "SMS Messaging Service",
                textAlign = TextAlign.Center,
                style= MaterialTheme.typography.titleMedium,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(15.dp)
            )
        }

    }

}
