/*
 * Draws playback controls for a recorded clip: a play/pause icon and a seek slider in one row. It
 * reads three MutableStates shared with its creator: isPlaying picks the icon, currentPosition
 * sets the slider value, and mediaPlayer's duration bounds the slider range. Taps go to
 * PlayToggleAction and drags go to SeekAction, each remembered against its states so that
 * recompositions reuse one handler object.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.audionotice

import android.media.MediaPlayer
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.belnolia.smsapp.R

internal class AudioRecorderPlaybackRow(
    private val isPlaying: MutableState<Boolean>,
    private val mediaPlayer: MutableState<MediaPlayer?>,
    private val currentPosition: MutableState<Int>,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        Row(
            Modifier
                .fillMaxWidth(),
            Arrangement.Start,
            Alignment.CenterVertically,
        ) {
            // The icon follows the shared flag, so it changes when the toggle action updates
            // isPlaying.
            val imageId = if (isPlaying.value) R.drawable.ic_pause else R.drawable.ic_play
            Icon(
                painter = painterResource(imageId),
                contentDescription = "",
                modifier =
                    Modifier
                        .weight(0.1f)
                        .clickable(onClick = remember(isPlaying, mediaPlayer) { PlayToggleAction(isPlaying, mediaPlayer) }),
                tint = MaterialTheme.colorScheme.primary,
            )
            // Both ends of the range are in MediaPlayer milliseconds, and a missing player also
            // gives 0f..0f. With steps = 100 there are 102 snap points, so a 10000 ms clip snaps
            // about every 99 ms.
            Slider(
                value = currentPosition.value.toFloat(),
                onValueChange = remember(mediaPlayer, currentPosition) { SeekAction(mediaPlayer, currentPosition) },
                modifier =
                    Modifier.weight(0.8f),
                // A negative duration (player not prepared) falls back to an empty range
                valueRange = 0f..(mediaPlayer.value?.run { if (duration < 0) null else duration }?.toFloat() ?: 0f),
                steps = 100,
                colors =
                    SliderDefaults.run {
                        colors(
                            thumbColor = MaterialTheme.colorScheme.primary,
                            activeTrackColor = MaterialTheme.colorScheme.primary,
                        )
                    },
            )
        }
    }
}
