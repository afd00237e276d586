/*
 * Draws the drawable whose resource id is passed in as a fixed 30dp icon with no content
 * description.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.audionotice

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

// White record or stop picture inside the red record button
@Composable
fun AudioPlayButtonIcon(icon: Int) {
    // The white tint replaces the drawable's own colours, so only its shape shows against the
    // button.
    Icon(
        painter = painterResource(id = icon),
        contentDescription = "",
        modifier = Modifier.size(30.dp),
        tint = Color.White
    )
}
