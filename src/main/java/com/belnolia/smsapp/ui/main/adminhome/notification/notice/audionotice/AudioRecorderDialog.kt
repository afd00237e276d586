/*
 * Two composable overloads show the same full-width audio recording dialog, differing only in how
 * the result leaves it. Each creates its own remembered state holders for the recording flag,
 * file, elapsed time, player and playback position, and passes them down to a content composable.
 * The first overload works with a notice item and an admin view model. The second uses an
 * AudioRecorder and hands its result to onConfirm as a String and a ByteArray. The dialog ignores
 * its own dismiss request, so onDismiss goes down to the content instead.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.audionotice

import android.media.MediaPlayer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.belnolia.smsapp.data.models.notice.NoticeItem
import com.belnolia.smsapp.data.repo.record.AudioRecorder
import com.belnolia.smsapp.ui.main.adminhome.notification.notice.AdminNoticeViewModel
import com.belnolia.smsapp.ui.theme.spacing
import java.io.File

/**
 * Overload for a specific notice, which gives the content both the item and the view model.
 */
@Composable
fun AudioRecorderDialog(
    item: NoticeItem,
    viewModel: AdminNoticeViewModel,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current
    // These holders are remembered, so they survive recomposition but start over each time the
    // dialog enters composition.
    val isStartRecording = remember { mutableStateOf(false) }
    val isPlayingRecording = remember { mutableStateOf(false) }
    val audioFile = remember { mutableStateOf<File?>(null) }
    val recordTime = remember { mutableStateOf(0) }
    // Stays null until the content creates a player; it is kept in state so the same instance can
    // be reached across recompositions.
    val mediaPlayer = remember { mutableStateOf<MediaPlayer?>(null) }
    val isPlaying = remember { mutableStateOf(false) }
    val currentPosition = remember { mutableStateOf(0) }
    // Recomputed on every recomposition from audioFile, so it is an empty string until a file is
    // set and then follows that file's absolute path.
    val fileUrl = if (audioFile.value == null) "" else audioFile.value!!.absolutePath

    Dialog(
        // Back presses and outside taps leave the dialog open
        onDismissRequest = { },
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(MaterialTheme.spacing.small),
            colors = CardDefaults.cardColors(containerColor = Color.White),
        ) {
            // The state holders go down as they are, so the content can update them.
            AudioRecorderDialogContent(
                isStartRecording, recordTime, audioFile, isPlaying, mediaPlayer,
                currentPosition, fileUrl, viewModel, onDismiss, context, item, isPlayingRecording
            )
        }
    }
}

/**
 * Overload without a notice item, which returns the result through onConfirm rather than a view
 * model.
 */
@Composable
fun AudioRecorderDialog(
    recorder: AudioRecorder,
    onDismiss: () -> Unit,
    onConfirm: (String, ByteArray) -> Unit
) {
    val context = LocalContext.current
    val isStartRecording = remember { mutableStateOf(false) }
    val isPlayingRecording = remember { mutableStateOf(false) }
    val audioFile = remember { mutableStateOf<File?>(null) }
    val recordTime = remember { mutableStateOf(0) }
    val mediaPlayer = remember { mutableStateOf<MediaPlayer?>(null) }
    val isPlaying = remember { mutableStateOf(false) }
    val currentPosition = remember { mutableStateOf(0) }
    val fileUrl = if (audioFile.value == null) "" else audioFile.value!!.absolutePath

    Dialog(
        // Back presses and outside taps leave the dialog open
        onDismissRequest = { },
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(MaterialTheme.spacing.small),
            colors = CardDefaults.cardColors(containerColor = Color.White),
        ) {
            // The content object is not remembered, so it is rebuilt on every recomposition; its
            // state persists only through the holders passed in.
            with(
                AudioRecorderDialogColumnContent(
                    isStartRecording, recordTime, audioFile, isPlaying, mediaPlayer,
                    currentPosition, fileUrl, onDismiss, recorder, context, isPlayingRecording, onConfirm
                )
            ) { Content() }
        }
    }
}
