/*
 * Builds the body of a dialog for recording an audio clip, playing it back and passing it on.
 * Every changing value is a MutableState holder owned by the caller, so this code only reads and
 * writes those holders. Tapping the red button flips the recording flag and starts or stops the
 * recorder on a new cache file. While the flag is true, a coroutine adds one to the elapsed
 * seconds each second. Once recording has stopped and the file exists, a MediaPlayer is prepared
 * and polled for the playback controls, and the Ok button passes the file to the confirm callback.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.audionotice

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.repo.record.AudioRecorder
import com.belnolia.smsapp.ui.theme.spacing
import com.belnolia.smsapp.ui.utils.getCurrentDateTime
import kotlinx.coroutines.delay
import java.io.File

/**
 * Holds no state of its own, because each changing value is a caller-owned holder, so writes made
 * here also recompose the caller's readers of the same holders.
 */
class AudioRecorderDialogColumnContent(
    private val isStartRecording: MutableState<Boolean>,
    private val recordTime: MutableState<Int>,
    private val audioFile: MutableState<File?>,
    private val isPlaying: MutableState<Boolean>,
    private val mediaPlayer: MutableState<MediaPlayer?>,
    private val currentPosition: MutableState<Int>,
    private val fileUrl: String?,
    private val onDismiss: () -> Unit,
    private val recorder: AudioRecorder,
    private val context: Context,
    private val isPlayingRecording: MutableState<Boolean>,
    private val onConfirm: (String, ByteArray) -> Unit
) {
    /**
     * Declared as a member extension on ColumnScope, so it can only be called inside a Column's
     * scope with an instance of this class in reach.
     */
    @Composable
    fun ColumnScope.Content(){
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(MaterialTheme.spacing.small),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                Icon(
                    modifier = Modifier
                        .padding(5.dp)
                        .align(Alignment.TopEnd)
                        .clickable(onClick = onDismiss),
                    imageVector = Icons.Default.Clear,
                    contentDescription = ""
                )
            }
            Text(
                text = if (isStartRecording.value) "Recording..." else "Click to Start Recording",
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.titleMedium,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(15.dp))
            // Recording Button
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // The flag is flipped before the check, so the branch reads the new value: false
                // to true starts a recording and true to false stops it.
                IconButton(
                    onClick = {
                        isStartRecording.value = !isStartRecording.value
                        if (isStartRecording.value) {
                            // The recording goes to a new file in the cache directory, which then
                            // feeds the Ok button's upload and the playback section.
                            audioFile.value = File(context.cacheDir, "r_${getCurrentDateTime()}.mp3")
                                .also { recorder.start(it) }
                        } else {
                            // Stopping leaves audioFile pointing at the finished file, which lets
                            // the playback section and the Ok button below appear.
                            recorder.stop()
                        }
                    },
                    modifier = Modifier.size(55.dp),
                    colors = IconButtonDefaults.iconButtonColors(
                        containerColor = Color(0xFFDF4E4E)
                    )
                ) {
                    // Shows the stop icon while recording and the microphone icon otherwise.
                    AudioPlayButtonIcon(icon = if (isStartRecording.value) R.drawable.player_stop_ic else R.drawable.player_mic_ic)
                }
            }

            // Timer logic
            LaunchedEffect(key1 = isStartRecording.value) {
                // The effect restarts whenever the flag changes. When the flag turns false, the
                // old coroutine is cancelled at its delay and the new one skips the loop, so the
                // ticking stops.
                while (isStartRecording.value) {
                    delay(1000L)
                    // Counts whole seconds on top of whatever the holder already contains; for
                    // example, starting from 0, three ticks leave it at 3.
                    recordTime.value = recordTime.value + 1
                }
            }

            // Playback is offered only once a file has been set and the recorder is idle, and the
            // exists check below keeps it hidden if no file was written.
            if (audioFile.value != null && !isStartRecording.value) {
                audioFile.value?.let {file ->
                    if (file.exists()) {
                        Spacer(modifier = Modifier.height(10.dp))
                        // Media player logic
                        LaunchedEffect(key1 = isPlaying.value) {
                            // While playing, the player's position is copied into currentPosition
                            // about ten times a second. The loop ends when isPlaying turns false
                            // and the effect restarts.
                            while (isPlaying.value) {
                                mediaPlayer.value?.let { player ->
                                    currentPosition.value = player.currentPosition
                                }
                                delay(100L) // Update progress every 100ms
                            }
                        }
                        // The player is rebuilt only when fileUrl changes, and any previous player
                        // is released before the new one replaces it in the holder.
                        LaunchedEffect(key1 = fileUrl) {
                            mediaPlayer.value?.release()
                            mediaPlayer.value = MediaPlayer().apply {
                                setAudioAttributes(
                                    AudioAttributes.Builder()
                                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                        .setUsage(AudioAttributes.USAGE_MEDIA)
                                        .build()
                                )
                                // The data source is set only when fileUrl is not null.
                                if (fileUrl != null) {
                                    setDataSource(fileUrl)
                                }
                                isLooping = false
                                // prepare() runs synchronously inside apply, so the player is
                                // already prepared by the time it is stored in the holder.
                                prepare()
                            }
                        }
                        // Keyed on Unit, so it is set up once each time this branch enters
                        // composition. When the branch leaves, for example when a new recording
                        // starts, the player is released and the holder is cleared, so other code
                        // sees null instead of a released player.
                        DisposableEffect(Unit) {
                            onDispose {
                                mediaPlayer.value?.release()
                                mediaPlayer.value = null
                            }
                        }
                        // Each recomposition copies the player's flag into the holder. When
                        // playback reaches the end, the next recomposition sets the flag to false
                        // and the polling loop above stops.
                        mediaPlayer.value?.let { player ->
                            isPlaying.value = player.isPlaying
                        }
                        // Playback controls
                        Card(
                            modifier = Modifier.fillMaxWidth(),
                            colors = CardDefaults.cardColors(containerColor = Color.White),
                            elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
                        ) {
                            // The controls start or pause the player and seek it, keeping the state
                            // holders in step.
                            PlaybackControls(
                                columnScope = this,
                                isPlaying = isPlaying,
                                mediaPlayer = mediaPlayer,
                                currentPosition = currentPosition
                            )
                        }
                    }
                }
            }

            // Confirmation Button
            if (audioFile.value != null && !isStartRecording.value && !isPlayingRecording.value) {
                // The Ok button is hidden while recording and while isPlayingRecording is true, so
                // a clip can only be confirmed when neither is in progress.
                Spacer(modifier = Modifier.height(10.dp))
                // The recording is read and handed to onConfirm with its file name, up to 2 MB.
                Button(
                    onClick = ConfirmAudioUpload(context, audioFile, onConfirm),
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                ) {
                    Text(text = "Ok")
                }
            }
        }
    }
}
