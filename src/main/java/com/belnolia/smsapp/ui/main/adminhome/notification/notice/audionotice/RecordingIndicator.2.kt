/*
 * Draws a 15 dp white marker whose shape follows a shared recording flag; reading the flag's value
 * during composition makes Compose recompose this marker whenever the flag changes.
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

@Composable
internal fun RecordingIndicator(isStartRecording: MutableState<Boolean>) {
    if (isStartRecording.value) {
        // While recording, a square is drawn, because RectangleShape clipping keeps the box's
        // corners.
        Box(
            modifier =
                Modifier
                    .size(15.dp)
                    .clip(RectangleShape)
                    .background(Color.White),
        )
    } else {
        // When idle, CircleShape clips the same 15 dp box into a dot.
        Box(
            modifier =
                Modifier
                    .size(15.dp)
                    .clip(CircleShape)
                    .background(Color.White),
        )
    }
}
