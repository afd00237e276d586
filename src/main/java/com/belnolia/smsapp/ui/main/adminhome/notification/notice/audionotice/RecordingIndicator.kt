/*
 * Draws a 15 dp white mark whose shape follows isStartRecording, giving the record button its stop
 * or record look.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.audionotice

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

// Square while recording (stop), circle otherwise (record)
@Composable
internal fun RecordingIndicator(isStartRecording: MutableState<Boolean>) {
    // Reading isStartRecording.value inside the composable subscribes it to the state, so flipping
    // the flag recomposes and swaps the shape.
    if (isStartRecording.value) {
        // Both branches share size and colour and differ only in clip shape, so changing one size
        // alone makes the mark jump when toggled.
        Box(
            modifier = Modifier
                .size(15.dp)
                .clip(RectangleShape)
                .background(Color.White)
        )
    } else {
        Box(
            modifier = Modifier
                .size(15.dp)
                .clip(CircleShape)
                .background(Color.White)
        )
    }
}
