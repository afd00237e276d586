/*
 * Draws one notice as a card for an admin screen, showing date, subject, audience, publish status,
 * description, link and numbered attachments, with controls to edit, upload, delete, and publish
 * or unpublish. Remembered local flags decide which dialog is on screen. A click sets a flag, the
 * flagged dialog is composed near the end of the column, and its dismiss callback clears the flag.
 * Confirmed actions call AdminNoticeViewModel. Uploading takes two steps: the file picker calls
 * uploadFile, then the card watches the viewModel's uploadFile state and on success calls
 * createAttachment with the stored file name, resets the upload and closes the picker.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.simplenotice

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
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import androidx.compose.ui.platform.LocalUriHandler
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
import com.belnolia.smsapp.ui.common.openUriIfHandled

@Composable
fun SimpleNoticeItem(notice : NoticeItem, viewModel : AdminNoticeViewModel)
{
    // The URI handler opens the notice link when it is tapped, and the context is needed only for
    // the upload failure toast.
    val handler = LocalUriHandler.current
    val context = LocalContext.current
    val spacing = MaterialTheme.spacing

    // Each flag below is remembered per composed item and drives one dialog further down: a click
    // sets it to true, and that dialog's dismiss callback sets it back, so the dialog stays
    // composed until then.
    var isDeleteConfirm by remember { mutableStateOf(false) }
    var isDeleteAttachmentConfirm by remember { mutableStateOf(false) }
    var isPublishUnpublishConfirm by remember { mutableStateOf(false) }
    // Holds the id of the attachment whose delete icon was tapped, as a string, so the confirm
    // dialog knows which one to delete; it is emptied again when that dialog is dismissed.
    var selectedAttachmentId by remember { mutableStateOf("")}
    // While true, the file picker and the upload state handling are composed; the success and
    // failure effects both set it back to false.
    var startUploading by remember { mutableStateOf(false) }
    // Kept from the picker callback because the success branch only gets the upload result, yet
    // createAttachment also needs the file name with its extension.
    var selectedFileNameWithExtension by remember { mutableStateOf("")}
    var isEditClicked by remember { mutableStateOf(false)}

    // Outer card with a thin gray border; its bottom padding leaves a medium gap below each card
    // so stacked notices do not touch.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = spacing.small, top = 0.dp, end = spacing.small, bottom = spacing.medium),
        elevation = CardDefaults.cardElevation(30.dp),
        border = BorderStroke(0.5.dp, Color.Gray),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(Color.White)
                .padding(horizontal = spacing.medium, vertical = 5.dp)
        )
        {
            Spacer(modifier = Modifier.height(5.dp))

            // SpaceBetween pushes the date to the left edge and the age text with the edit icon to
            // the right edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 5.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            )
            {
                Row(verticalAlignment = Alignment.CenterVertically)
                {
                    // A published notice shows its publish date and an unpublished one its notice
                    // date; the non-null assertion means the chosen date must be set, or
                    // composition throws a NullPointerException.
                    Text(
                        text = if (notice.ispublished)notice.publisheddate!! else notice.noticedate!!,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                Row(verticalAlignment = Alignment.CenterVertically)
                {
                    // The relative age beside the date follows the same choice, publishedago or
                    // createdago, and is wrapped in parentheses.
                    Text(
                        text = "( ${if (notice.ispublished) notice.publishedago else notice.createdago} )",
                        style = MaterialTheme.typography.bodySmall
                    )
                    Spacer(modifier = Modifier.width(5.dp))
                    Icon(
                        imageVector = Icons.Filled.Edit,
                        contentDescription = "",
                        modifier = Modifier
                            .size(12.dp)
                            .clickable {
                                // Opens the edit dialog composed at the end of the column.
                                isEditClicked = true
                            },
                        tint = Color.Gray
                    )
                }
            }

            Column(modifier = Modifier
                .fillMaxWidth()
                .padding(top = 3.dp)
                .background(lightMainColor, RoundedCornerShape(5.dp))
                .padding(5.dp))
            {
                Text(text = "Subject : ",
                    style = MaterialTheme.typography.titleSmall,
                )
                // Written as a string template, so if subject can be null it prints as the word
                // null instead of failing.
                Text(
                    text = "${notice.subject}",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 5.dp),
                    style = MaterialTheme.typography.bodySmall
                )
                if (notice.attachments.isNotEmpty())
                {
                    if (notice.ispublished)
                    {

                    }
                }
            }

            Row(verticalAlignment = Alignment.CenterVertically)
            {
                // weight(1f) gives this column all the width left over after the fixed 50 dp icon
                // circle on the right.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(top = spacing.small)
                )
                {
                    Spacer(modifier = Modifier.height(2.dp))
                    Box(
                        modifier = Modifier
                            .border(
                                0.5.dp,
                                Color.Gray,
                                RoundedCornerShape(5.dp)
                            ),
                        contentAlignment = Alignment.Center
                    )
                    {
                        // The audience name is upper-cased for display only; the notice object
                        // itself is not changed.
                        Text(
                            text = notice.audiencename.uppercase(),
                            modifier = Modifier.padding(horizontal = 5.dp),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Black,
                            style = MaterialTheme.typography.titleSmall
                        )
                    }

                    Spacer(modifier = Modifier.height(spacing.small))
                    // The status badge's border and text share one color for published notices and
                    // another for unpublished ones, both chosen from ispublished, while the label
                    // text comes from publishedstatus.
                    Box(
                        modifier = Modifier
                            .border(
                                0.5.dp,
                                Color(if (notice.ispublished) 0xFF58B872 else 0xFFE33539),
                                RoundedCornerShape(5.dp)
                            ),
                        contentAlignment = Alignment.Center
                    )
                    {
                        Text(
                            text = notice.publishedstatus,
                            modifier = Modifier.padding(horizontal = 5.dp),
                            color = Color(if (notice.ispublished) 0xFF58B872 else 0xFFE33539),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Black,
                            style = MaterialTheme.typography.titleSmall
                        )
                    }

                    Spacer(modifier = Modifier.height(spacing.small))
                }
                // The icon's own align(Center) overrides the box's TopStart alignment, so the 30
                // dp icon sits in the middle of the 50 dp circle.
                Box(
                    modifier = Modifier
                        .height(50.dp)
                        .width(50.dp)
                        .background(lightMainColor, CircleShape),
                    contentAlignment = Alignment.TopStart
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_sticky_note_2_blue_50),
                        modifier = Modifier
                            .height(30.dp)
                            .width(30.dp)
                            .align(Alignment.Center),
                        contentDescription = "",
                        tint = Color.White
                    )
                }
            }

            Spacer(modifier = Modifier.height(spacing.small))
            // The label and body appear only for a non-empty body, so a notice without a
            // description takes no space here.
            if (notice.body.isNotEmpty())
            {
                Text(
                    text = "Description : ",
                    style = MaterialTheme.typography.titleSmall,
                )
                Text(
                    text = notice.body,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 5.dp),
                    textAlign = TextAlign.Justify,
                    lineHeight = 13.sp,
                    style = MaterialTheme.typography.bodySmall
                )
                Spacer(modifier = Modifier.height(spacing.small))
            }

            // The link block needs url to be both non-null and non-empty; tapping the text hands
            // it to openUriIfHandled on the local URI handler.
            if (notice.url != null && notice.url.isNotEmpty())
            {
                Text(
                    text = "External Link/URL : ",
                    style = MaterialTheme.typography.titleSmall,
                )
                Text(
                    text = notice.url,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 5.dp)
                        .clickable { handler.openUriIfHandled(notice.url) },
                    color = Color.Blue,
                    textAlign = TextAlign.Justify,
                    lineHeight = 13.sp,
                    style = MaterialTheme.typography.bodySmall
                )
                Spacer(modifier = Modifier.height(spacing.small))
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            )
            {
                // The count comes from the list size, so a notice with 3 attachments reads
                // Attachments (3) and one with none reads Attachments (0).
                Text(
                    text = "Attachments (${notice.attachments.size})",
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleSmall
                )
                Spacer(
                    modifier = Modifier
                        .width(10.dp)
                )
            }

            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(5.dp),
                colors = CardDefaults.cardColors(Color.White),
                elevation = CardDefaults.cardElevation(2.dp)
            ) {
                // Tapping this card opens the file picker for a new attachment
                Text(
                    text = "Upload Attachment",
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { startUploading = true }
                        .padding(5.dp),
                    style = MaterialTheme.typography.bodySmall
                )
            }

            // The picker and the upload state below are composed only while startUploading is
            // true, so leaving this branch also cancels the effects inside it.
            if (startUploading)
            {
                val currentNoticeId = notice.id
                // The picker gets the notice id with the notice prefix and accepts any MIME type.
                // On confirm it passes four values and the third is ignored. The bytes go to
                // uploadFile with the NOTICE type and two null arguments.
                FilePicker(id = currentNoticeId,
                    prefix = "notice",
                    fileType = "*/*",
                    onDismiss = { startUploading = false },
                    onUploadConfirm = { fileName, fileNameWithExtension, _, byteArray ->
                        selectedFileNameWithExtension = fileNameWithExtension
                        viewModel.uploadFile(fileName, fileNameWithExtension, "NOTICE", null, null, byteArray)
                    }
                )

                // The viewModel's upload state is collected only inside this branch, and the when
                // below reacts to each new value.
                val attachmentData = viewModel.uploadFile.collectAsState().value

                when(attachmentData)
                {
                    is Resource.Loading -> {
                        // With an empty onDismissRequest, back presses and outside taps do not
                        // close the spinner; it goes away only when the state leaves Loading.
                        Dialog(
                            onDismissRequest = { }
                        )
                        { CircularProgressIndicator() }
                    }

                    is Resource.Success -> {
                        // The constant key runs the block once per entry into this branch. It
                        // registers the uploaded result as an attachment for the notice's webappid
                        // with the stored file name, calls resetUpload, and then clears
                        // startUploading, which removes the picker and this when from composition.
                        LaunchedEffect(key1 = "pathUpload", block = {
                            viewModel.createAttachment("NOTICE", notice.webappid, selectedFileNameWithExtension, attachmentData.result, false)
                            viewModel.resetUpload()
                            startUploading = false
                        })
                    }

                    is Resource.Failure -> {
                        // On failure the error body is shown in a short toast, the upload state is
                        // reset and the picker closes, so a new attempt starts again from the
                        // upload card.
                        LaunchedEffect(key1 = "uploadException", block = {
                            Toast.makeText(context, attachmentData.errorMsgBody, Toast.LENGTH_SHORT).show()
                            viewModel.resetUpload()
                            startUploading = false
                        })
                    }

                    else -> Unit
                }
            }
            Spacer(modifier = Modifier.height(5.dp))

            // The list renders only when attachments exist; each row is named by its position, not
            // by file name.
            if (notice.attachments.isNotEmpty())
            {
                Column(modifier = Modifier) {
                    notice.attachments.forEachIndexed { index, attachment ->
                        Card(
                            modifier = Modifier.fillMaxWidth(),
                            shape = RoundedCornerShape(5.dp),
                            colors = CardDefaults.cardColors(Color.White),
                            elevation = CardDefaults.cardElevation(2.dp)
                        ) {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(5.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            )
                            {
                                // index is zero-based, so the first attachment reads Attachment 1
                                // and the third reads Attachment 3.
                                Text(
                                    text = "Attachment ${index + 1}",
                                    style = MaterialTheme.typography.bodySmall
                                )
                                Icon(
                                    imageVector = Icons.Filled.Delete,
                                    contentDescription = "",
                                    modifier = Modifier
                                        .size(16.dp)
                                        .clickable {
                                            // The id is stored as a string before the dialog
                                            // opens, so deleteAttachment receives the id of the
                                            // row that was tapped and not any other.
                                            selectedAttachmentId = attachment.id.toString()
                                            isDeleteAttachmentConfirm = true
                                        },
                                    tint = Color.Gray
                                )
                            }
                        }
                        Spacer(modifier = Modifier.height(3.dp))
                    }
                }
            }

            Spacer(modifier = Modifier.height(spacing.small))
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            )
            {
                // Both buttons take weight 0.45 and split the width left after the fixed spacer
                // equally; the label switches between Unpublish and Publish with ispublished.
                Button(
                    onClick = { isPublishUnpublishConfirm = true },
                    modifier = Modifier.weight(0.45f)
                )
                { Text(text = if (notice.ispublished) "Unpublish" else "Publish") }

                Spacer(modifier = Modifier.width(spacing.small))
                Button(
                    onClick = { isDeleteConfirm = true },
                    modifier = Modifier.weight(0.45f)
                )
                { Text(text = "Delete") }
            }

            if (isDeleteAttachmentConfirm)
            {
                // Confirming passes the stored id to deleteAttachment with the NOTICE type;
                // dismissing clears both the flag and the stored id.
                ManageStudentStatusConfirmationDialog(
                    message = "Are you sure want to Delete Attachment ?",
                    isDelete = true,
                    onDismiss = {
                        isDeleteAttachmentConfirm = false
                        selectedAttachmentId = ""
                    },
                    onConfirm = { viewModel.deleteAttachment(selectedAttachmentId, "NOTICE", false) }
                )
            }

            if (isDeleteConfirm)
            {
                // Confirming deletes the whole notice by its id through deleteNotice; dismissing
                // only hides the dialog.
                ManageStudentStatusConfirmationDialog(
                    message = "Are you sure want to Delete ?",
                    isDelete = true,
                    onDismiss = { isDeleteConfirm = false },
                    onConfirm = { viewModel.deleteNotice(notice.id, false) }
                )
            }

            if (isPublishUnpublishConfirm)
            {
                // Both positional flags start as the opposite of `ispublished`. The two values the
                // dialog returns go to `publishUnpublish` unchanged, with the inverse of
                // `ispublished`.
                PublishUnpublishConfirmationDialog(
                    message = "Are you sure want to ${if (notice.ispublished) "Unpublish" else "Publish"} Notice ?",
                    !notice.ispublished,
                    !notice.ispublished,
                    onDismiss = { isPublishUnpublishConfirm = false },
                    onConfirm = { first, second -> viewModel.publishUnpublish(notice.id, !notice.ispublished, "NOTICE", false, first, second) }
                )
            }

            // Editing reuses the create dialog with the current notice.
            // Its callback only clears the flag that opened it.
            if (isEditClicked)
            {
                CreateNoticePopupDialog(
                    item = notice,
                    isAudioNotice = false,
                    viewModel = viewModel,
                    onDismiss = { isEditClicked = false },
                )
            }
        }
    }
}
