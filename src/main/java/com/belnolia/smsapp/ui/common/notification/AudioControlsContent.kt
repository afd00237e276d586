/*
 * Draws one row of audio controls for a notice: a play/pause icon, a seek slider and a mic icon.
 * The player, the playback position and the playing flag are MutableStates held by the caller, so
 * every recomposition reads them and every tap writes them back. The first tap creates and
 * prepares the player, and later taps toggle between start and pause. The slider seeks the player
 * and writes currentPosition, which playbackPositionLoop in this package can also fill from the
 * same states.
 */
package com.belnolia.smsapp.ui.common.notification

import android.content.Context
import android.media.MediaPlayer
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.models.notice.NoticeItem
import com.belnolia.smsapp.ui.theme.mainColor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun ColumnScope.AudioControlsContent(mediaPlayer: MutableState<MediaPlayer?>,
                                     currentPosition: MutableState<Int>,
                                     isPlaying: MutableState<Boolean>,
                                     context: Context,
                                     noticeItem: NoticeItem) {
        val modifier = Modifier
            .fillMaxWidth()
            .padding(start = 0.dp, top = 0.dp, bottom = 0.dp, end = 10.dp)
        Row(modifier, verticalAlignment = Alignment.CenterVertically) {
            // The remembered scope is kept across recompositions and cancelled when the row leaves
            // composition, so the coroutines launched from the click handler end with it.
            val scope: CoroutineScope = rememberCoroutineScope()
            Icon(
                painter = if (isPlaying.value) painterResource(R.drawable.ic_pause)
                else painterResource(R.drawable.ic_play),
                contentDescription = "",
                tint = androidx.compose.material3.MaterialTheme.colorScheme.primary,
                modifier = Modifier
                    .weight(0.1f)
                    .scale(1.2f)
                    .clickable(onClick = {
                        scope.launch {
                            try {
                                // A null player means this is the first tap, so a player is built
                                // here. Playback starts only in the prepared listener, which means
                                // isPlaying stays false until asynchronous preparation has
                                // finished.
                                if (mediaPlayer.value == null) {
                                    val newMediaPlayer = MediaPlayer().apply {
                                        // If setDataSource throws, or first() throws because
                                        // attachments is empty, the native player is released and
                                        // the error is rethrown to the outer catch. mediaPlayer
                                        // stays null, so the next tap tries again.
                                        try {
                                            setDataSource(
                                                noticeItem.attachments.first().path /* file path or URI */
                                            )
                                        } catch (e: Exception) {
                                            release()
                                            throw e
                                        }
                                        prepareAsync()
                                        setOnPreparedListener {
                                            start()
                                            isPlaying.value = true
                                        }
                                    }
                                    mediaPlayer.value = newMediaPlayer
                                    // Returning here keeps the first tap from also running the
                                    // toggle below.
                                    return@launch
                                }
                                // This runs on later taps. It starts playback
                                // when not playing and pauses it when playing.
                                if (!isPlaying.value) {
                                    mediaPlayer.value?.start()
                                    isPlaying.value = true
                                } else {
                                    mediaPlayer.value?.pause()
                                    isPlaying.value = false
                                }
                            } catch (e: Exception) {
                                // Any exception from either branch ends here and shows the same
                                // short toast.
                                Toast.makeText(context,
                                    "Audio File Corrupted",
                                    Toast.LENGTH_SHORT)
                                    .show()
                            }
                        }
                    })
            )
            // The value and the range are in milliseconds. If there is no player, or its duration
            // is negative, the range falls back to 0f..0f. With 100 intermediate steps, a 5000 ms
            // clip snaps in steps of about 49.5 ms.
            Slider(value = currentPosition.value.toFloat(),
                onValueChange = {
                    mediaPlayer.value?.seekTo(it.toInt())
                    currentPosition.value = it.toInt()
                },
                valueRange = 0f..(mediaPlayer.value?.duration?.toFloat()?.takeIf { it >= 0f } ?: 0f),
                steps = 100,
                modifier = Modifier
                    .weight(0.9f),
                colors = SliderDefaults.colors(
                    thumbColor = androidx.compose.material3.MaterialTheme.colorScheme.primary,
                    activeTrackColor = androidx.compose.material3.MaterialTheme.colorScheme.primary
                )
            )
            // This icon has no click handler and only decorates the row.
            Icon(painter = painterResource(R.drawable.ic_mic),
                contentDescription = "",
                tint = mainColor,
                modifier = Modifier
                    .weight(0.08f)
                    .scale(1.2f))
        }
}
