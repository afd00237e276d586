/*
 * Renders the playback row for an attached recording: a play/pause icon, a seek slider and, only
 * while notice.ispublished is false, a delete icon. All player behaviour is handed to action
 * objects passed as click and value-change handlers. This composable only reads isPlayingState,
 * currentPositionState and the MediaPlayer in mediaPlayerState, so it redraws when those states
 * change. The slider thumb moves only when something updates currentPositionState.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.audionotice

import android.content.Context
import android.media.MediaPlayer
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.models.notice.NoticeItem

// Card content with play/pause, seek bar and, for unpublished notices, a delete button
@Composable
internal fun ColumnScope.AudioNoticeControls(
    mediaPlayerState: MutableState<MediaPlayer?>,
    currentPositionState: MutableState<Int>,
    notice: NoticeItem,
    isDeleteAttachmentConfirmState: MutableState<Boolean>,
    isPlayingState: MutableState<Boolean>,
    context: Context
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon follows isPlayingState, not the player itself. When the flag is true it shows
        // pause, otherwise play.
        val icon = if (isPlayingState.value) {
            painterResource(
                id = R.drawable.ic_pause
            )
        } else {
            painterResource(id = R.drawable.ic_play)
        }

        Icon(
            painter = icon,
            contentDescription = "",
            Modifier
                .weight(0.1F)
                .clickable(
                    onClick = PlayPauseAction(context, mediaPlayerState, notice, isPlayingState)
                ),
            MaterialTheme.colorScheme.primary
        )

        // The upper bound is the player's duration, with negatives clamped to 0; with no player
        // the range is 0f..0f. steps = 100 gives 101 equal intervals. For example, a duration of
        // 30000 makes the thumb snap about every 297 units.
        Slider(
            value = currentPositionState.value.toFloat(),
            SeekAction(mediaPlayerState, currentPositionState),
            Modifier.weight(0.8F),
            valueRange = 0f..(mediaPlayerState.value
                ?.let { if (it.duration < 0) 0 else it.duration }?.toFloat() ?: 0f),
            colors = SliderDefaults.colors(
                thumbColor = MaterialTheme.colorScheme.primary,
                activeTrackColor = MaterialTheme.colorScheme.primary
            ),
            steps = 100
        )

        // For a published notice no delete icon is shown. The 0.1 and 0.8 weights then split the
        // whole width as 1/9 and 8/9, which widens the slider.
        if (!notice.ispublished)
            Icon(
                imageVector = Icons.Filled.Delete,
                contentDescription = "",
                modifier = Modifier
                    .weight(0.1F)
                    .clickable(
                        onClick = SetDeleteAttachmentConfirmTrue(isDeleteAttachmentConfirmState)
                    ),
                tint = MaterialTheme.colorScheme.primary
            )
    }
}
