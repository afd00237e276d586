/*
 * Renders one audio notice as a card in the admin notice list: its date, subject, audience and
 * publish status, a player for its first attachment, and buttons to upload or record audio,
 * delete, publish or unpublish, and edit. All UI state is local remembered flags, and each flag
 * opens one dialog or flow; every change to data is sent to AdminNoticeViewModel. The upload path
 * runs in order: startUploading shows FilePicker, whose callback calls viewModel.uploadFile; the
 * card then collects the uploadFile state and, on success, calls createAttachment with the
 * returned result before resetUpload. Playback uses a MediaPlayer that is created lazily on the
 * first tap and keyed to the attachment path, so a changed attachment gets a new player. A
 * DisposableEffect releases each player once it is replaced or the card leaves composition.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.audionotice

import android.media.MediaPlayer
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.notice.NoticeItem
import com.belnolia.smsapp.ui.common.FilePicker
import com.belnolia.smsapp.ui.common.ManageStudentStatusConfirmationDialog
import com.belnolia.smsapp.ui.common.PublishUnpublishConfirmationDialog
import com.belnolia.smsapp.ui.main.adminhome.notification.notice.AdminNoticeViewModel
import com.belnolia.smsapp.ui.main.adminhome.notification.notice.common.CreateNoticePopupDialog
import com.belnolia.smsapp.ui.theme.lightMainColor
import com.belnolia.smsapp.ui.theme.spacing
import kotlinx.coroutines.delay

import java.util.Locale

@Composable
fun AudioNoticeItem(notice: NoticeItem, viewModel: AdminNoticeViewModel) {
    val context = LocalContext.current
    val spacing = MaterialTheme.spacing
    // When true, AudioRecorderDialog is shown at the end of the card, and its onDismiss clears the
    // flag.
    var isRecordAudioClicked by remember { mutableStateOf(false) }
    // Null when the notice has no attachments. This value is the key for the player state below.
    val audioPath = notice.attachments.firstOrNull()?.path
    // Keyed on audioPath so that a deleted or replaced attachment starts from a stopped,
    // player-less state instead of going on with the old recording.
    var isPlaying by remember(audioPath) { mutableStateOf(false) }
    var mediaPlayer by remember(audioPath) { mutableStateOf<MediaPlayer?>(null) }
    // Keyed on the player reference: when it changes from null to a new player, or is reset by a
    // new audioPath, the previous effect's onDispose releases the player it captured. The local
    // copy is needed because onDispose runs after the delegate already holds the new value, so
    // reading mediaPlayer there would release the wrong player.
    DisposableEffect(mediaPlayer) {
        val player = mediaPlayer
        onDispose { player?.release() }
    }
    // Playback position in milliseconds, as MediaPlayer.currentPosition reports it. Unlike the
    // player state it is not keyed on audioPath.
    var currentPosition by remember { mutableStateOf(0) }
    var isDeleteConfirm by remember { mutableStateOf(false) }
    var isDeleteAttachmentConfirm by remember { mutableStateOf(false) }
    var isPublishUnpublishConfirm by remember { mutableStateOf(false) }
    // Shows the FilePicker and the upload-result handling below while true. The picker's onDismiss
    // and both the success and failure branches set it back to false.
    var startUploading by remember { mutableStateOf(false) }
    // Set in the picker callback so that the Success branch can pass the file name to
    // createAttachment after the upload finishes.
    var selectedFileNameWithExtension by remember { mutableStateOf("") }
    var isEditClicked by remember { mutableStateOf(false) }
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                start = spacing.small,
                end = spacing.small,
                top = 0.dp,
                bottom = spacing.medium
            ),
        elevation = CardDefaults.cardElevation(30.dp),
        border = BorderStroke(0.5.dp, Color.Gray)
    ) {

        Column(modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Color.White)
            .padding(
                start = spacing.medium,
                end = spacing.medium,
                top = 5.dp,
                bottom = 5.dp
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            Spacer(modifier = Modifier.height(5.dp))
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 5.dp),
                horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Shows publisheddate for a published notice and noticedate otherwise. The
                    // `!!` throws if the chosen date is null.
                    Text(
                        text = (if (notice.ispublished) notice.publisheddate else notice.noticedate)!!,
                        style = MaterialTheme.typography.bodySmall,

                        )
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Uses the same published/unpublished choice as the date, pairing publishedago
                    // with publisheddate and createdago with noticedate.
                    Text(
                        text = "( " + (if (notice.ispublished) notice.publishedago else notice.createdago) + " )",
                        style = MaterialTheme.typography.bodySmall
                    )
                    Spacer(modifier = Modifier.width(5.dp))
                    // The small edit icon sets isEditClicked, which opens CreateNoticePopupDialog
                    // at the bottom of the card.
                    Icon(imageVector = Icons.Filled.Edit,
                        contentDescription = "",
                        modifier = Modifier
                            .size(12.dp)
                            .clickable(onClick = { isEditClicked = true }),
                        tint = Color.Gray)

                }
            }
            Column(modifier = Modifier
                .fillMaxWidth()
                .padding(top = 3.dp)
                .background(lightMainColor, RoundedCornerShape(5.dp))
                .padding(5.dp)) {
                Text(
                    text = "Subject : ",
                    style = MaterialTheme.typography.titleSmall,


                    )
                Text(modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 5.dp),
                    text = notice.subject,
                    style = MaterialTheme.typography.bodySmall,

                    )
                if (notice.attachments.isNotEmpty()) {
                    if (notice.ispublished) {
                    }
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) lets the audience and status labels take all the width left over by
                // the fixed 50dp mic badge on the right.
                Column(modifier = Modifier
                    .weight(1f)
                    .padding(top = spacing.small),
                    horizontalAlignment = Alignment.Start) {
                    Spacer(modifier = Modifier.height(2.dp))
                    Box(modifier = Modifier
                        .border(width = 0.5.dp, Color.Gray, RoundedCornerShape(5.dp)),
                        contentAlignment = Alignment.Center,
                    ) {
                        // Upper-cases with Locale.ROOT so the label does not change with the
                        // device language.
                        Text(
                            modifier = Modifier.padding(horizontal = 5.dp),
                            text = notice.audiencename.uppercase(Locale.ROOT),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Black,
                            style = MaterialTheme.typography.titleSmall
                        )
                    }
                    Spacer(modifier = Modifier.height(spacing.small))
                    // The border and the text of the status label both use one colour when the
                    // notice is published and another when it is not.
                    Box(modifier = Modifier
                        .border(width = 0.5.dp,
                            color = if (notice.ispublished) Color(0xFF58B872) else Color(
                                0xFFE33539
                            ),
                            RoundedCornerShape(5.dp)),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            modifier = Modifier.padding(horizontal = 5.dp),
                            text = notice.publishedstatus,
                            color = if (notice.ispublished) Color(0xFF58B872) else Color(0xFFE33539),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Black,
                            style = MaterialTheme.typography.titleSmall
                        )
                    }
                    Spacer(modifier = Modifier.height(spacing.small))
                }
                Box(
                    modifier = Modifier
                        .height(50.dp)
                        .width(50.dp)
                        .background(lightMainColor, shape = CircleShape),
                    contentAlignment = Alignment.TopStart) {
                    Icon(painter = painterResource(id = R.drawable.ic_mic),
                        contentDescription = "", modifier = Modifier
                            .height(30.dp)
                            .width(30.dp)
                            .align(Alignment.Center),
                        tint = Color.White)
                }
            }

            // Track the playback position while the audio is playing
            LaunchedEffect(isPlaying) {
                // LaunchedEffect restarts on every change of isPlaying, so this loop runs only
                // while playback is on. It samples the position once a second, and the loop is
                // cancelled when isPlaying turns false.
                while (isPlaying) {
                    currentPosition = mediaPlayer?.currentPosition ?: 0
                    delay(1000)
                }
            }
            // Runs on every recomposition and copies the player's real state into isPlaying. When
            // a track ends, the next recomposition, such as one caused by the polling loop
            // changing currentPosition, sets isPlaying to false, and that ends the loop.
            if (mediaPlayer != null) {
                isPlaying = mediaPlayer?.isPlaying!!
            }
            Spacer(modifier = Modifier.height(spacing.small))
            // The player row appears only when an attachment exists. Only attachments[0] is ever
            // played or deleted.
            if (notice.attachments.isNotEmpty()) {
                Column {
                    Row(modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 5.dp),
                        verticalAlignment = Alignment.CenterVertically) {
                        // The header and the text beside the play icon both show currentPosition
                        // through formatTime. They stay at the last sampled value while paused.
                        Text(text = "Announcements" + " " + "(${formatTime(currentPosition.toLong())})",
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.titleSmall)
                    }
                    Card(
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(5.dp),
                        colors = CardDefaults.cardColors(containerColor = Color.White),
                        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
                    ) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(5.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The icon is always PlayArrow; tapping it pauses or starts playback.
                            // On the first tap isPlaying is false and mediaPlayer is null, so a
                            // player is created from attachments[0].path and started, and
                            // isPlaying becomes !false && true = true. A second tap pauses the
                            // player and gives !true = false. Later taps reuse the same player and
                            // resume from the paused position.
                            Icon(imageVector = Icons.Filled.PlayArrow,
                                contentDescription = "",
                                modifier = Modifier
                                    .size(30.dp)
                                    .clickable {
                                        if (isPlaying) {
                                            mediaPlayer?.pause()
                                        } else {
                                            if (mediaPlayer == null) {
                                                mediaPlayer = MediaPlayer.create(context,
                                                    Uri.parse(notice.attachments[0].path))
                                            }
                                            mediaPlayer?.start()
                                        }
                                        // MediaPlayer.create returns null when the source cannot
                                        // be prepared. In that case start is skipped, and the null
                                        // check keeps isPlaying false so the polling loop never
                                        // starts.
                                        isPlaying = !isPlaying && mediaPlayer != null
                                    },
                                tint = Color.Gray)
                            Text(text = formatTime(currentPosition.toLong()),
                                style = MaterialTheme.typography.bodySmall)
                            // Only opens the confirmation. The deletion itself happens in that
                            // dialog's confirm callback below.
                            Icon(imageVector = Icons.Filled.Delete,
                                contentDescription = "",
                                modifier = Modifier
                                    .size(20.dp)
                                    .clickable { isDeleteAttachmentConfirm = true },
                                tint = Color.Gray)
                        }
                    }
                }
            }
            // With no attachment, the player row is replaced by the two ways to add audio: picking
            // a file or recording one.
            if (notice.attachments.isEmpty()) {
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(5.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White),
                    elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
                ) {

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(spacing.small),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The two buttons each take weight 0.45 and share the row around the fixed
                        // spacer between them.
                        Button(
                            onClick = { startUploading = true },
                            modifier = Modifier.weight(0.45f),
                            content = {
                                Text(
                                    text = "Upload Audio",
                                    textAlign = TextAlign.Center,
                                    style = MaterialTheme.typography.titleSmall
                                )
                            }
                        )
                        Spacer(modifier = Modifier.width(spacing.small))
                        Button(
                            onClick = { isRecordAudioClicked = true },
                            modifier = Modifier.weight(0.45f),
                            content = {
                                Text(
                                    text = "Record Audio",
                                    textAlign = TextAlign.Center,
                                    style = MaterialTheme.typography.titleSmall
                                )
                            }
                        )
                    }
                }
            }
            if (startUploading) {
                FilePicker(
                    id = notice.id,
                    prefix = "audio",
                    fileType = "audio/*",
                    onDismiss = { startUploading = false },
                    onUploadConfirm = { fileName, fileNameWithExtension, _, byteArray ->
                        viewModel.uploadFile(fileName,
                            fileNameWithExtension,
                            "AUDIO_NOTICE",
                            null, null, byteArray)
                        selectedFileNameWithExtension = fileNameWithExtension
                    },
                )
                // The upload state is collected only while startUploading is true. Each state
                // below drives the blocking dialog, the attachment call or an error toast.
                val uriPath = viewModel.uploadFile.collectAsState().value
                when (uriPath) {
                    is Resource.Loading -> {
                        // An empty Dialog whose dismiss request does nothing, so it cannot be
                        // closed by back or an outside tap while the upload is loading.
                        Dialog(onDismissRequest = {}) {
                        }
                    }


                    is Resource.Success -> {

                        // The constant key makes this run once per entry into the Success branch.
                        // resetUpload moves the state away from Success, and clearing
                        // startUploading removes the picker and this whole block.
                        LaunchedEffect(key1 = "pathUpload") {
                            // Attaches the uploaded file, whose URL the upload returned, to this
                            // notice, then closes the picker.
                            viewModel.createAttachment(
                                "NOTICE",
                                notice.webappid,
                                selectedFileNameWithExtension,
                                uriPath.result,
                                true
                            )
                            viewModel.resetUpload()
                            startUploading = false
                        }

                    }

                    is Resource.Failure -> {
                        // A network error gets a short message. Any other failure shows the
                        // server's errorCode. Both paths then reset the upload state and close the
                        // picker so another attempt can start cleanly.
                        LaunchedEffect(key1 = "uploadException") {
                            if ((uriPath as Resource.Failure).isNetworkError) {
                                Toast.makeText(context,
                                    "No Internet Connection", Toast.LENGTH_SHORT).show()
                            } else {
                                Toast.makeText(context,
                                    "An error occurred: The server encountered an internal error and was unable to complete your request: Error Code: ${(uriPath as Resource.Failure).errorCode}",
                                    Toast.LENGTH_SHORT).show()
                            }
                            viewModel.resetUpload()
                            startUploading = false
                        }
                    }

                    else -> {}
                }
            }
            Spacer(modifier = Modifier.height(spacing.small))
            Row(modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
                // Publishing is offered only once the notice has audio. The Delete button is
                // always shown, and with no attachment it has the row to itself.
                if (notice.attachments.isNotEmpty()) {
                    Button(
                        onClick = { isPublishUnpublishConfirm = true },
                        modifier = Modifier.weight(0.45f),
                        content = {
                            Text(
                                text = if (notice.ispublished) "Unpublish" else "Publish",
                                fontSize = 18.sp,
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.titleSmall
                            )
                        }
                    )
                    Spacer(modifier = Modifier.width(spacing.small))
                }
                Button(
                    onClick = {
                        isDeleteConfirm = true
                    },
                    modifier = Modifier.weight(0.45f),
                    content = {
                        Text(
                            text = "Delete",
                            fontSize = 18.sp,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.titleSmall
                        )
                    }
                )
            }
            // Confirmation dialog
            if (isDeleteAttachmentConfirm)
                // Asks before removing the notice's attachment. The message and flag are passed
                // first, then the cancel callback, then the confirm callback.
                ManageStudentStatusConfirmationDialog(
                    "Are you sure want to Delete Attachment ?",
                    true,
                    {
                        // Cancelling only hides the dialog and leaves the attachment untouched.
                        isDeleteAttachmentConfirm = false

                    },
                    {
                        // Deletes the notice's recording; the reloaded notice has no attachment,
                        // which hides the player row and brings back the upload and record
                        // buttons.
                        viewModel.deleteAttachment(notice.attachments.first().webappid, "NOTICE", true)


                    }
                )
            //delete Confirmation dialog
            if (isDeleteConfirm) {
                // The same confirmation dialog, used here to delete the whole notice rather than
                // just its recording.
                ManageStudentStatusConfirmationDialog(
                    "Are you sure want to Delete ?",
                    true,
                    {
                        isDeleteConfirm = false

                    },
                    {
                        // Deletes by the notice's id, while attachment deletion above uses the
                        // attachment's webappid.
                        viewModel.deleteNotice(notice.id, true)


                    }
                )
            }
            // Recording is handed over completely to AudioRecorderDialog, which gets the notice
            // and viewModel. The card only controls whether the dialog is visible.
            if (isRecordAudioClicked) {
                AudioRecorderDialog(notice, viewModel, onDismiss = {
                    isRecordAudioClicked = false
                })
            }
            if (isPublishUnpublishConfirm) {

                // The message and both option flags follow the current state: both flags are true
                // only when the notice is about to be published. The confirm callback receives the
                // user's showOnWeb and notifyUser choices and passes them straight to
                // publishUnpublish.
                PublishUnpublishConfirmationDialog(
                    "Are you sure want to ${if (notice.ispublished) "Unpublish" else "Publish"} Notice ?",
                    !notice.ispublished,
                    !notice.ispublished,
                    {
                        // Cancelling only closes the dialog and leaves the published state as it
                        // was.
                        isPublishUnpublishConfirm = false
                    },
                    { showOnWeb, notifyUser ->
                        // Requests the opposite of the current published flag; the server sets the
                        // published date.
                        viewModel.publishUnpublish(notice.id, !notice.ispublished, "NOTICE", false, showOnWeb, notifyUser)
                    }
                )

            }
            // The edit flag is cleared only by the dialog's onDismiss.
            if (isEditClicked) {
                // Editing reuses the create dialog with the existing notice passed as item.
                CreateNoticePopupDialog(
                    item = notice,
                    isAudioNotice = true,
                    viewModel = viewModel,
                    onDismiss = { isEditClicked = false }
                )
            }
        }
    }

}
