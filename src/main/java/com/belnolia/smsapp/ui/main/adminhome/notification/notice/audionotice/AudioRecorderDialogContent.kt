/*
 * Renders the body of a dialog for recording an audio notice, playing it back and uploading it,
 * driven by MutableState holders passed in by the caller so that the caller keeps them across
 * recompositions. The record button toggles recording through a handler built from the view model,
 * context and notice item. A timer effect keyed on the recording flag tracks the elapsed time.
 * Once recording stops and the file exists on disk, effects prepare a MediaPlayer from fileUrl and
 * poll its position into a playback card, and the player is released when that section leaves
 * composition. The upload button then appears, and the view model's uploadFile state decides
 * whether a progress dialog shows or the attachment is created from the upload result.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.audionotice

import android.content.Context
import android.media.MediaPlayer
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.notice.NoticeItem
import com.belnolia.smsapp.ui.main.adminhome.notification.notice.AdminNoticeViewModel
import com.belnolia.smsapp.ui.theme.spacing

import java.io.File

@Composable
internal fun AudioRecorderDialogContent(
    isStartRecording: MutableState<Boolean>,
    recordTime: MutableState<Int>,
    audioFile: MutableState<File?>,
    isPlaying: MutableState<Boolean>,
    mediaPlayer: MutableState<MediaPlayer?>,
    currentPosition: MutableState<Int>,
    fileUrl: String,
    viewModel: AdminNoticeViewModel,
    onDismiss: () -> Unit,
    context: Context,
    item: NoticeItem,
    isPlayingRecording: MutableState<Boolean>,
) {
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
                imageVector = Icons.Filled.Clear,
                contentDescription = "",
                modifier = Modifier
                    .padding(5.dp)
                    .align(Alignment.TopEnd)
                    .clickable {
                        // Closing is handed entirely to onDismiss; the player release further down
                        // happens only if that makes this content leave composition.
                        onDismiss.invoke()
                    }
            )
        }

        Text(
            if (isStartRecording.value) "Recording..." else "Click to Start Recording",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium

        )
        Spacer(modifier = Modifier.height(15.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top

        ) {
            IconButton(
                onClick = ToggleRecordingAction(
                    viewModel,
                    context,
                    item,
                    isStartRecording,
                    audioFile
                ),
                modifier = Modifier.size(55.dp),
                colors = IconButtonDefaults.iconButtonColors(containerColor = Color(0xFFDF4E4E)),
                content = { RecordingIndicator(isStartRecording) }
            )
        }

        // Keyed on the recording flag, so the timer block is cancelled and relaunched each time
        // recording starts or stops.
        LaunchedEffect(isStartRecording.value, RecordTimer(isStartRecording, recordTime))
        // Playback is offered only after recording has stopped and the file is present on disk; a
        // file reference whose file is missing shows nothing here.
        if (audioFile.value != null && !isStartRecording.value) {
            if (audioFile.value!!.exists()) {
                Spacer(modifier = Modifier.height(10.dp))

                // The poller is relaunched whenever the playing flag flips between true and false.
                LaunchedEffect(isPlaying.value, PositionPoller(isPlaying, mediaPlayer, currentPosition))
                // Keyed on fileUrl, so the player is prepared again when the URL changes or this
                // branch re-enters composition, not on every recomposition.
                LaunchedEffect(fileUrl, MediaPlayerPreparer(fileUrl, mediaPlayer))
                // The Unit key registers the cleanup once per entry into this branch. onDispose
                // runs when recording restarts, the file is cleared or the dialog closes, and
                // nulling the state keeps later code from using a released player.
                DisposableEffect(Unit) {
                    onDispose {
                        mediaPlayer.value?.release()
                        mediaPlayer.value = null
                    }
                }
                // Keep the playing flag in sync with the player, if one exists
                if (mediaPlayer.value != null) {
                    isPlaying.value = mediaPlayer.value!!.isPlaying
                }
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    colors = CardDefaults.cardColors(
                        containerColor = Color.White
                    ),
                    elevation = CardDefaults.cardElevation(
                        defaultElevation = 2.dp
                    ),
                    content = { AudioRecorderPlaybackRow(isPlaying, mediaPlayer, currentPosition)(this) }
                )
            }

        }
        // Hidden while isPlayingRecording is true, unlike the playback card above, which ignores
        // that flag.
        if (audioFile.value != null && !isStartRecording.value && !isPlayingRecording.value) {
            Spacer(modifier = Modifier.height(10.dp))
            Button(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally),
                onClick = UploadAudioFileAction(context, audioFile, viewModel),
                content = uploadAudioButtonLabel
            )
        }

        // collectAsState makes this content recompose on every change of the upload state.
        val uploadState = viewModel.uploadFile.collectAsState().value
        when (uploadState) {
            is Resource.Loading -> {
                // While the upload is loading, a separate dialog with the progress content is
                // shown over this one.
                Dialog(onDismissRequest = AudioRecorderEmptyAction, content = audioUploadProgress)
            }

            is Resource.Success -> {
                // The constant key makes the attachment step run once per entry into the Success
                // branch; recompositions that stay in Success do not repeat it.
                LaunchedEffect("pathUpload") { createAudioAttachment(viewModel, item, audioFile, uploadState) }
            }

            is Resource.Failure -> {
            }

            else -> {}
        }
    }
}
