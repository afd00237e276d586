/*
 * Renders a row with a play/pause icon and a seek slider. Both read and write MutableState holders
 * that the caller passes in, so the owning dialog sees every toggle and seek. Tapping the icon
 * flips isPlaying first and then starts or pauses the MediaPlayer held in mediaPlayer. When that
 * holder is null, only the icon changes.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.belnolia.smsapp.R

// Play/pause toggle and seek bar for the recorded audio, shown inside the dialog's card.
@Composable
internal fun PlaybackControls(
    columnScope: ColumnScope,
    isPlaying: MutableState<Boolean>,
    mediaPlayer: MutableState<MediaPlayer?>,
    currentPosition: MutableState<Int>
) {
   with(columnScope) {
       Row(
           modifier = Modifier.fillMaxWidth(),
           horizontalArrangement = Arrangement.Start,
           verticalAlignment = Alignment.CenterVertically
       ) {
           // The row's only children have weights 0.1 and 0.8, so the icon takes one ninth of the
           // row's width and the slider takes eight ninths.
           Icon(
               painter = if (isPlaying.value) painterResource(id = R.drawable.ic_pause) else painterResource(id = R.drawable.ic_play),
               contentDescription = "",
               modifier = Modifier
                   .weight(0.1f)
                   .clickable(onClick = { isPlaying.value = !isPlaying.value; if (isPlaying.value) mediaPlayer.value?.start() else mediaPlayer.value?.pause() }),
               tint = MaterialTheme.colorScheme.primary
           )
           // Position and range use the player's milliseconds, and with no player the range
           // shrinks to 0..0. With steps = 100 the slider has 100 stops between its ends, so a
           // 60,000 ms clip snaps every 60000/101 ≈ 594 ms. Each drag updates currentPosition and
           // seeks the player.
           Slider(
               value = currentPosition.value.toFloat(),
               onValueChange = {
                   currentPosition.value = it.toInt(); mediaPlayer.value?.seekTo(it.toInt())
               },
               modifier = Modifier
                   .weight(0.8f),
               valueRange = 0f..(mediaPlayer.value?.duration?.toFloat() ?: 0f),
               steps = 100,
               colors = SliderDefaults.colors(
                   thumbColor = MaterialTheme.colorScheme.primary,
                   activeTrackColor = MaterialTheme.colorScheme.primary
               )
           )
       }
   }
}
