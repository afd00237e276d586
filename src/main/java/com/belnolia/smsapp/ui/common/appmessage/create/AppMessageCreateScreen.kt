/*
 * Shows one app message loaded by id through AppMessageViewModel and drives edits, uploads,
 * publishing and deletion through that view model's state flows. AppMessageCreateScreen starts the
 * load and shows the subject, body, url, attachments and recipients. It opens dialogs from local
 * boolean flags that the section headers and icons set. Each view model operation is then watched
 * as a Resource: Loading shows a blocking progress dialog, Success runs a one-shot effect that
 * passes work to a helper, and several Failures reset the state. AttachmentCommonCard draws one
 * tappable attachment tile with an icon and a caption.
 */
package com.belnolia.smsapp.ui.common.appmessage.create

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController
import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.notice.Attachment
import com.belnolia.smsapp.ui.common.FilePicker
import com.belnolia.smsapp.ui.common.ManageStudentStatusConfirmationDialog
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.common.appmessage.AppMessageViewModel
import com.belnolia.smsapp.ui.common.appmessage.CusHorDivider
import com.belnolia.smsapp.ui.common.appmessage.HeaderCommon
import com.belnolia.smsapp.ui.common.appmessage.TitleEditDialog
import com.belnolia.smsapp.ui.main.ProgressDialogNonCancelable
import com.belnolia.smsapp.ui.main.adminhome.notification.notice.audionotice.AudioRecorderDialog
import com.belnolia.smsapp.ui.theme.AppTheme
import com.belnolia.smsapp.ui.theme.redCol
import com.belnolia.smsapp.ui.common.openUriIfHandled

/**
 * id is the message id used for loading, refreshing and naming picked files; callFrom is passed
 * unchanged to the navigation helpers for choosing recipients.
 */
@Composable
fun AppMessageCreateScreen(
    id: Int,
    viewModel: AppMessageViewModel,
    navController: NavController,
    callFrom: Int,
) {
    AppTheme {
        // Each of these flags shows one dialog while true, and that dialog's dismiss lambda sets
        // it back to false.
        val isRecording = remember { mutableStateOf(false) }
        val showFilePicker = remember { mutableStateOf(false) }
        val showPublishConfirm = remember { mutableStateOf(false) }
        val showDeleteConfirm = remember { mutableStateOf(false) }
        // Holds the path of a pending upload as text. It is given to the audio, picker and
        // attachment-create helpers and is cleared to empty when an upload fails.
        val uploadPathList = remember { mutableStateOf("") }
        // Shared with the attachment list and grid, and read by the attachment delete callback and
        // its reset helper, together with showAttachmentConfirm.
        val selectedAttachment = remember { mutableStateOf("") }
        val showTitleConfirm = remember { mutableStateOf(false) }
        val showBodyConfirm = remember { mutableStateOf(false) }
        val showUrlConfirm = remember { mutableStateOf(false) }
        val showAttachmentConfirm = remember { mutableStateOf(false) }

        // This takes over system back so leaving the screen always refreshes the list first.
        BackHandler { RefreshAndPopBackCallback(viewModel, navController)() }
        // The action is passed as the effect block under a constant key, so the message loads once
        // when the screen enters composition, not on every recomposition.
        LaunchedEffect(true, LoadAppMessagesAction(viewModel, id))
        // collectAsState turns the flow into Compose state, so each new Resource emission
        // recomposes the when below.
        val appMessageItem = viewModel.appMessageItem.collectAsState().value
        // The Success branch holds the whole screen; Failure passes the error body to onAPIFailed,
        // and other states draw nothing.
        when (appMessageItem) {
            is Resource.Loading -> ProgressDialogNonCancelable()
            is Resource.Success -> {
                // Only the first entry of the result is shown; first() throws on an empty list, so
                // a Success must carry at least one message.
                val item = appMessageItem.result.first()
                // The Box stacks the scrolling content and the bottom bars, so the bars are drawn
                // over the lower edge of the content.
                Box {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState())
                            .padding(10.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Each header callback only raises its flag; the matching TitleEditDialog
                        // further down reacts to it.
                        HeaderCommon(title = "Title") { showTitleConfirm.value = true }
                        Spacer(modifier = Modifier.height(5.dp))
                        Text(
                            text = item.subject ?: "",
                            style = MaterialTheme.typography.titleSmall
                        )
                        CusHorDivider()
                        HeaderCommon(title = "Body") { showBodyConfirm.value = true }
                        Text(
                            text = item.body ?: "",
                            style = MaterialTheme.typography.bodySmall
                        )
                        CusHorDivider()
                        // Url
                        HeaderCommon(title = "External Url") { showUrlConfirm.value = true }
                        // Null and empty both count as no url, so the clickable branch only gets a
                        // non-empty link.
                        if (item.url.isNullOrEmpty()) {
                            Text(
                                text = "No Url Found",
                                modifier = Modifier.fillMaxWidth(),
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Start,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        } else {
                            // The handler is read during composition and captured by the click
                            // lambda, because a click lambda cannot read composition locals.
                            val uriHandler = LocalUriHandler.current
                            Text(
                                text = item.url ?: "",
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable { uriHandler.openUriIfHandled(item.url ?: "") },
                                color = Color.Blue,
                                textAlign = TextAlign.Start,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }

                        CusHorDivider()
                        // Attachment
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = "Attachments",
                                color = Color.Gray,
                                style = MaterialTheme.typography.titleSmall
                            )
                            Spacer(modifier = Modifier.width(5.dp))
                            // Opens the audio recorder dialog placed after the Box.
                            Icon(
                                painter = painterResource(id = R.drawable.ic_mic),
                                contentDescription = "",
                                modifier = Modifier.clickable { isRecording.value = true },
                                tint = Color.Gray
                            )
                            Spacer(modifier = Modifier.width(5.dp))
                            // Opens the file picker dialog placed after the Box.
                            Icon(
                                painter = painterResource(id = R.drawable.attachment_icon),
                                contentDescription = "",
                                modifier = Modifier.clickable { showFilePicker.value = true },
                                tint = Color.Gray
                            )
                        }
                        // Dialog Title
                        if (showTitleConfirm.value) {
                            // Each dialog gets a field label and the whole message; its lambda
                            // closes it by clearing the flag.
                            TitleEditDialog("Title", item, viewModel) { showTitleConfirm.value = false }
                        }
                        // Dialog Body
                        if (showBodyConfirm.value) {
                            TitleEditDialog("Body", item, viewModel) { showBodyConfirm.value = false }
                        }
                        // Dialog Url
                        if (showUrlConfirm.value) {
                            TitleEditDialog("Url", item, viewModel) { showUrlConfirm.value = false }
                        }
                        // Sorting is a case-sensitive substring match on type, so audio/mpeg lands
                        // here through mpeg. A type that matches neither list is drawn in neither,
                        // and because attachments is then non-empty, the empty notice below does
                        // not show either.
                        val audioList = item.attachments?.filter {
                            val fileFormat = listOf("mp3", "wav", "ogg", "mpeg", "wma", "m4a")
                            fileFormat.any { f -> it.type.contains(f) }
                        }
                        // A type such as pdf or image/png goes to the grid below; PDF in capitals
                        // matches nothing here.
                        val attachmentList = item.attachments?.filter {
                            val fileFormat = listOf("pdf", "png", "jpg", "jpeg")
                            fileFormat.any { f -> it.type.contains(f) }
                        }
                        // The notice checks the raw attachment list, not the filtered lists.
                        if (item.attachments.isNullOrEmpty()) {
                            Text(
                                text = "No Attachments Found",
                                modifier = Modifier.fillMaxWidth(),
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Start,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                        // A lazy list inside a verticalScroll column needs a bounded height, and
                        // heightIn(max = 500.dp) provides one. Compose rejects an unbounded
                        // scrollable nested in the same direction.
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxWidth()
                                .heightIn(max = 500.dp)
                        ) {
                            // The helper returns a function that is applied to this list's scope.
                            // It is called even when audioList is null.
                            AudioAttachmentsListContent(
                                audioList,
                                selectedAttachment,
                                showAttachmentConfirm,
                            )(this)
                        }
                        // The grid is composed only when there is at least one document or image.
                        // It uses two fixed columns and the same 500.dp cap for the nested scroll.
                        if (!attachmentList.isNullOrEmpty()) {
                            LazyVerticalGrid(
                                columns = GridCells.Fixed(2),
                                modifier = Modifier
                                    .heightIn(max = 500.dp)
                            ) {
                                AttachmentGridContent(
                                    attachmentList,
                                    viewModel,
                                    selectedAttachment,
                                    showAttachmentConfirm,
                                )(this)
                            }
                        }

                        // Starts at 0, so the class header shows 0 until the count effect has run.
                        val totalSelectedRecipients = remember { mutableStateOf(0) }
                        // Keyed on a constant, the count runs once when this part first composes.
                        // It does not run again for a later item while this part stays composed.
                        LaunchedEffect(true, CountSubtypesAction(item, totalSelectedRecipients))
                        CusHorDivider()
                        // A non-empty classInfo takes precedence, so students are not listed here
                        // even if some are present.
                        if (!item.classInfo.isNullOrEmpty()){
                            // Tapping the header goes to class and section selection, passing
                            // callFrom through.
                            HeaderCommon(title = "Message Will Be Delivered To Below ( ${totalSelectedRecipients.value} )") {
                                NavigateToMessageClassSectionFromDetail(callFrom, navController)()
                            }
                            // One row per subtype. A main type named 5 with subtypes A and B gives
                            // two rows: Class - 5 ( A ) and Class - 5 ( B ).
                            item.classInfo?.forEach { mainType ->
                                mainType.subtypes.forEach {
                                    Spacer(modifier = Modifier.height(5.dp))
                                    Row(
                                        modifier = Modifier.fillMaxWidth(),
                                        horizontalArrangement = Arrangement.SpaceBetween,
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        Text(
                                            text = "Class - ${mainType.typename} ( ${it.subtypename} )",
                                            style = MaterialTheme.typography.titleSmall
                                        )
                                    }
                                    Spacer(modifier = Modifier.height(5.dp))

                                }
                            }
                        }else{
                            // Reached only when there is no classInfo. With no students either,
                            // the red prompt shows here and the recipient bar shows at the bottom.
                            if (item.students.isNullOrEmpty()) {
                                Text(
                                    text = "Select Students Or Class Then Publish",
                                    color = redCol,
                                    style = MaterialTheme.typography.titleSmall
                                )
                            } else {
                                // This count is the size of the student list, while the class
                                // header uses the computed total.
                                HeaderCommon(title = "Selected Students ( ${item.students.size} )") {
                                    NavigateToMessageStudentsFromDetail(callFrom, navController)()
                                }
                                Spacer(modifier = Modifier.height(5.dp))
                                // Capped at 500.dp for the same nested-scroll reason as the
                                // attachment list.
                                LazyColumn(
                                    modifier = Modifier
                                        .heightIn(max = 500.dp)
                                ) {
                                    studentItems(item = item)
                                }
                            }
                        }
                        // The bottom space lets the last rows scroll clear of the bars overlaid at
                        // the bottom of the Box.
                        Spacer(modifier = Modifier.height(100.dp))
                    }
                    // Aligned to the bottom of the Box, this column stays in place while the
                    // content column scrolls beneath it.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.BottomCenter)
                    ) {
                        Card(
                            modifier = Modifier.fillMaxWidth(),
                            shape = RectangleShape,
                            colors = CardDefaults.cardColors(containerColor = Color(0xFFF5F5F5))
                        ) {
                            publishBarContent(item,showPublishConfirm,showDeleteConfirm)
                        }
                        // Shown while no class or student has been chosen yet
                        if (item.classInfo.isNullOrEmpty() && item.students.isNullOrEmpty()) {
                            // Uses the same condition as the red prompt above, so the prompt and
                            // this selection bar always appear together.
                            HorizontalDivider()
                            Card(
                                modifier = Modifier.fillMaxWidth(),
                                shape = RectangleShape,
                                colors = CardDefaults.cardColors(containerColor = Color(0xFFF5F5F5))
                            ) {
                                recipientSelectBarContent(callFrom, navController, item)
                            }
                        }
                    }
                }

                // ispublished == false gives the Publish wording; true and null both give
                // Unpublish.
                if (showPublishConfirm.value) {
                    ManageStudentStatusConfirmationDialog(
                        message = "Are you sure want to ${if (item.ispublished == false) "Publish" else "Unpublish"} this message ?",
                        isDelete = true,
                        { showPublishConfirm.value = false },
                        { publishActionCallback(item, viewModel, id, showPublishConfirm) }
                    )

                }
                // Unlike the publish confirm, this one does not pass its flag to the callback,
                // only the view model and the message.
                if (showDeleteConfirm.value) {
                    ManageStudentStatusConfirmationDialog(
                        message = "Are you sure want to Delete this message ?",
                        isDelete = true,
                        { showDeleteConfirm.value = false },
                        { deleteActionCallback(viewModel,item) },
                    )
                }
                // The attachment to delete is read from selectedAttachment, which the list and
                // grid above share.
                if (showAttachmentConfirm.value) {
                    ManageStudentStatusConfirmationDialog(
                        message = "Are you sure want to Delete this attachment ?",
                        isDelete = true,
                        { showAttachmentConfirm.value = false },
                        { attachmentDeleteActionCallback(viewModel,selectedAttachment) }
                    )
                }
                // AudioRecorder Dialog
                if (isRecording.value) {
                    // The recorder comes from the view model rather than being created here.
                    // UploadAudioCallback gets the path state and the recording flag.
                    AudioRecorderDialog(
                        recorder = viewModel.recorder,
                        { isRecording.value = false },
                        UploadAudioCallback(viewModel, uploadPathList, isRecording)
                    )
                }
                // File Picker
                if (showFilePicker.value) {
                    // The message id names the picked file.
                    FilePicker(
                        id = id,
                        prefix = "msg",
                        onDismiss = { showFilePicker.value = false },
                    ) { fileName, fileNameWithExtension, fileSize, fileBytes ->
                        filePickerOkCallback(viewModel, fileName, fileNameWithExtension, fileSize, fileBytes, uploadPathList, showFilePicker)
                    }
                }

                // CREATE APP MESSAGE
                val createMessageResult = viewModel.createAppMessageResult.collectAsState().value
                // Each Success branch below runs its helper in a LaunchedEffect with a constant
                // key. The helper runs once when the branch enters composition, and recompositions
                // while the state stays Success do not run it again. The shared key string does
                // not link these effects, because each one is a separate call site.
                when (createMessageResult) {
                    is Resource.Loading -> ProgressDialogNonCancelable()
                    is Resource.Success -> {
                        LaunchedEffect(key1 = "pathUpload") {
                            resetCreateAppMessage(viewModel,id,showTitleConfirm,showBodyConfirm,showUrlConfirm)
                        }
                    }

                    is Resource.Failure -> {}
                    else -> Unit
                }

                // ATTACHMENT DELETE
                val messageDelete = viewModel.attachmentDelete.collectAsState().value
                // Failure falls into else and is left as it is; no reset is called.
                when (messageDelete) {
                    is Resource.Loading -> ProgressDialogNonCancelable()
                    is Resource.Success -> {
                        LaunchedEffect(key1 = true) {
                            resetDeleteAttachment(viewModel,id,selectedAttachment,showAttachmentConfirm)
                        }
                    }

                    else -> {}
                }

                // UPLOAD FILE
                val fileUploadResult = viewModel.uploadFile.collectAsState().value
                when (fileUploadResult) {
                    is Resource.Loading -> Dialog(onDismissRequest = { }) {
                        CircularProgressIndicator()
                    }
                    is Resource.Success -> {
                        LaunchedEffect(key1 = "pathUpload") {
                            // Passes the view model, this message, the upload result and the
                            // pending path to createAttachmentAndReset.
                            createAttachmentAndReset(viewModel,item,fileUploadResult,uploadPathList)
                        }
                    }

                    is Resource.Failure -> {
                        // Clears the pending path before the upload state in the view model is
                        // reset.
                        uploadPathList.value = ""
                        viewModel.resetUploadFile()
                    }

                    else -> {}
                }

                // ATTACHMENT CREATE
                val messageCreate = viewModel.attachmentCreate.collectAsState().value
                when (messageCreate) {
                    is Resource.Loading -> ProgressDialogNonCancelable()
                    is Resource.Success -> {
                        LaunchedEffect(key1 = "pathUpload") {
                            resetAttachmentCreateAndRefresh(viewModel,id)
                        }
                    }
                    is Resource.Failure -> viewModel.resetAttachmentCreate()
                    else -> Unit
                }

                // PUBLISH
                val messagePublishResult = viewModel.messagePublishResponse.collectAsState().value
                // Success refreshes by id; Failure only resets the publish state and shows no
                // message here.
                when (messagePublishResult) {
                    is Resource.Loading -> ProgressDialogNonCancelable()
                    is Resource.Success -> {
                        LaunchedEffect(key1 = "pathUpload") {
                            resetMessagePublishResponseAndRefresh(viewModel, id)
                        }
                    }

                    is Resource.Failure -> viewModel.resetMessagePublishResponse()
                    else -> Unit
                }

                // DELETE MESSAGE
                val deleteMessageResult = viewModel.deleteMessageResult.collectAsState().value
                // resetDeleteMessageAndPop gets navController rather than id, unlike the other
                // reset helpers.
                when (deleteMessageResult) {
                    is Resource.Loading -> ProgressDialogNonCancelable()
                    is Resource.Success -> {
                        LaunchedEffect(key1 = "pathUpload") {
                            resetDeleteMessageAndPop(viewModel, navController)
                        }
                    }

                    is Resource.Failure -> viewModel.resetDeleteMessageResult()
                    else -> Unit
                }
            }

            is Resource.Failure -> onAPIFailed(appMessageItem.errorMsgBody)
            else -> Unit

        }

    }
}


 /**
  * Draws one attachment tile with an icon chosen by type over a caption built from index and type.
  * For example, index 2 with type pdf gives the pdf icon and the caption Attachments_2.pdf.
  */
 @Composable
fun AttachmentCommonCard(
     index: Int, item:Attachment,
     onClick:  ()-> Unit,
     onLongPress:  ()-> Unit,
) {
    // pointerInput keyed on Unit installs the detector once, so it keeps the onClick and
    // onLongPress passed when it was first installed.
    var modifier = Modifier
        .fillMaxWidth()
        .pointerInput(Unit) {
            // detectTapGestures tells a long press apart from a tap, so one gesture calls only one
            // of the two callbacks.
            detectTapGestures(
                onLongPress = { onLongPress() },
                onTap = { onClick() }
            )
        }
    // The gesture modifier sits on the inner Card, so the 5.dp outer padding does not respond to
    // taps.
    Box(modifier = Modifier
        .fillMaxWidth()
        .padding(5.dp)) {
        Card(
            modifier = modifier,
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 5.dp,
            ),
            border = BorderStroke(0.5.dp, Color.Gray)
        ) {
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                // The match is exact after lowercasing. PDF gets the pdf icon, but a type such as
                // image/png gets no icon and only the caption shows.
                when(item.type.lowercase()){
                    "pdf" ->{
                        Image(
                            painter = painterResource(id = R.drawable.img_pdf_color),
                            contentDescription = "",
                            modifier = Modifier.size(60.dp)
                        )
                    }
                    "png", "jpg", "jpeg" ->{
                        Image(
                            painter = painterResource(id = R.drawable.img_image_attach),
                            contentDescription = "",
                            modifier = Modifier
                                .size(60.dp)
                                .padding(5.dp)
                        )
                    }
                }
            }
            // The caption keeps the type's original case; index 0 with type JPG gives
            // Attachments_0.JPG.
            Text(
                text = "Attachments_${index}.${item.type}",
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = Color(0xFF9EA8B2))
                    .padding(horizontal = 5.dp),
                color = Color.White,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
