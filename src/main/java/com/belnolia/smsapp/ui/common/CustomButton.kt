/*
 * Renders a clickable, pill-shaped label as a Material 3 Card. The caller's onClick and enabled
 * flag go straight to the Card, and the label text is centred inside a full-width Box.
 */
package com.belnolia.smsapp.ui.common

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun CustomButton(
    modifier: Modifier = Modifier,
    label: String,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // CircleShape rounds the ends fully, which gives the pill look. The 5.dp outer padding is
    // appended after the caller's modifier, so it applies on top of whatever the caller passes.
    Card(
        onClick = onClick ,
        modifier = modifier.padding(5.dp),
        enabled = enabled,
        shape = CircleShape,
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 2.dp
        ),
        border = BorderStroke(
            width = (0.5).dp,
            color = Color.Gray
        ),
    ) {
        // fillMaxWidth lets the label centre across whatever width the caller's modifier gives the
        // card.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 5.dp, vertical = 3.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = label,
                style = MaterialTheme.typography.titleSmall
            )
        }
    }
}
