/*
 * Shows the admin's list of notices and runs three confirmation dialogs over it: attaching a
 * picked file to a notice, deleting an attachment, and publishing or unpublishing a notice.
 * NoticeInfoScreen chooses between an error message, a full-screen progress bar and the list,
 * based on the Resource held in noticeList. NoticeList keeps the selection values and dialog flags
 * as remembered Compose state and passes the holders to each row, so values a row writes are what
 * the dialogs read. A picked file goes from the GetContent launcher into imageUri and
 * selectedPdfBasePath and opens the attachment dialog. Once uploadFilesnow is set, the next
 * composition reads the bytes and calls uploadFile, and a Success upload response starts
 * UploadAttachmentAction. Each dialog closes itself when its own API state reaches Success.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.details

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.notice.NoticeItem
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.theme.AppTheme
import com.belnolia.smsapp.ui.utils.toast
import java.io.File
import java.io.InputStream

@Composable
fun NoticeInfoScreen(
    viewModel: NoticeDetailsViewModel,
    navController: NavController
) {
    // Each value the view model emits recomposes the screen; a null value draws nothing.
    val noticeData = viewModel.noticeList.collectAsState()

    AppTheme(darkTheme = false) {
        noticeData.value?.let {
            when (it) {
                is Resource.Failure -> {
                    // A failure whose message body contains "204" is reported with the fixed
                    // no-data text. Other failures show the description and the code, so
                    // description "Not Found" with code 404 gives "Notice Info (Not Found-404)".
                    if (it.errorMsgBody.contains("204")) {
                        onAPIFailed("No data for notice/circular ", false)
                    } else {
                        onAPIFailed(
                            "Notice Info (" + it.errorCodeDescription + "-" + it.errorCode + ")"
                        )
                    }
                }

                Resource.Loading -> {
                    FullScreenProgressbar()
                }

                is Resource.Success -> {
                    // A Success with an empty list draws nothing, so the screen stays blank and
                    // shows no message.
                    if(it.result.isNotEmpty()){
                            NoticeList(it.result, viewModel,navController)
                    }

                }
            }
        }
    }
}


@Composable
private fun NoticeList(
    noticeList: ArrayList<NoticeItem>,
    model: NoticeDetailsViewModel,
    navController: NavController
) {

    // Each dialog below watches one of these three states to follow the progress of its own
    // request.
    val attachmentDeleteResponse = model.attachmentDelete.collectAsState()
    val publishUnPublishAPIResponse = model.noticePublishResponse.collectAsState()
    val uploadFileResponse = model.uploadFile.collectAsState()

    val dialogShowAddAttachement = remember {
        mutableStateOf(false)
    }

    val dialogShowPublishUnPublish = remember {
        mutableStateOf(false)
    }
    // Read by the check after the launcher; when this is true and a uri has been picked, one
    // read-and-upload pass runs.
    val uploadFilesnow = remember {
        mutableStateOf(false)
    }
    val selectedNoticeIdStatus = remember {
        // Id of the notice the publish dialog acts on; it is set back to 0 after a successful
        // toggle.
        mutableStateOf(0)
    }
    val selectedNoticeStatus = remember {
        // Publish flag of the selected notice; true makes the dialog title ask "Unpublish", false
        // asks "Publish".
        mutableStateOf(false)
    }

    val dialogBoxDeleteAttachmentShow = remember {
        mutableStateOf(false)
    }

    val selectedAttachmentIdToDelete = remember {
        mutableStateOf("")
    }

    // Holds the picked file's display name, not a path; it is shown in the dialog, sent as the
    // upload's file name and used to derive the extension.
    val selectedPdfBasePath = remember {
        mutableStateOf("")
    }
    val context = LocalContext.current
    // Stays set after an upload finishes, so a later confirmation with no new pick would read this
    // same uri again.
    val imageUri = remember {
        mutableStateOf<Uri?>(null)
    }
    val noticeNameSelected = remember {
        mutableStateOf("")
    }
    val noticeIdSelected = remember {
        mutableStateOf("")
    }

    // A cancelled pick delivers a null uri and changes nothing.
    val launcher =
        rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            uri?.let{
                imageUri.value = it
                // Only content and file uris open the dialog; for any other scheme imageUri is
                // still stored but nothing else happens.
                when (it.scheme) {
                    ContentResolver.SCHEME_CONTENT -> {
                        // use closes the cursor. If the query returns null or the cursor has no
                        // first row, the dialog does not open.
                        context.contentResolver.query(it, null, null, null, null)
                            ?.use { cursor ->
                                if (cursor.moveToFirst()) {
                                    // Spaces become underscores, so "Term notice.pdf" is stored as
                                    // "Term_notice.pdf".
                                    selectedPdfBasePath.value = cursor.getString(
                                        cursor.getColumnIndex(
                                            OpenableColumns.DISPLAY_NAME
                                        )
                                    ).replace(" ","_")
                                    dialogShowAddAttachement.value=true
                                    Toast.makeText(context,selectedPdfBasePath.value.toString(),Toast.LENGTH_SHORT).show()
                                }
                            }
                    }
                    // For file uris the name is the last path segment and its spaces are kept, so
                    // "/sdcard/a b.pdf" gives "a b.pdf".
                    ContentResolver.SCHEME_FILE -> {
                        it.path?.let { path ->
                            dialogShowAddAttachement.value=true
                            selectedPdfBasePath.value= File(path).name
                        }
                    }
                }
            }
        }
    // Reads the picked file and uploads it once the upload was confirmed
    var imageByteArray: ByteArray?=null
    // This check runs on every recomposition, so uploadFilesnow is cleared as the upload starts;
    // otherwise each recomposition before the response would read the file and upload it again.
    if(imageUri.value!=null && uploadFilesnow.value) {
        uploadFilesnow.value = false
        // The whole file is read into memory, and use closes the stream afterwards; a null stream
        // skips the upload.
        val inputStream: InputStream? = context.contentResolver.openInputStream(imageUri.value!!)
        imageByteArray = inputStream?.use { it.readBytes() }
        if (imageByteArray!= null) {
            // The extension is the text after the last dot. "report.pdf" gives "pdf", and
            // "a.b.pdf" gives "pdf". A name with no dot gives an empty extension.
            model.uploadFile(
                selectedPdfBasePath.value.substringAfterLast(".", ""),
                selectedPdfBasePath.value,
                "Circular",
                null,
                null,
                imageByteArray
            )
        }
    }



    // Every row gets the same state holders and the launcher, which is how a row picks the notice,
    // the attachment or the publish target and opens a dialog.
    LazyColumn(
        content = {
            items(noticeList.size) { index ->
                with(NoticeListItemContent(
                    noticeList,
                    model,
                    navController,
                    selectedAttachmentIdToDelete,
                    dialogBoxDeleteAttachmentShow,
                    noticeNameSelected,
                    noticeIdSelected,
                    launcher,
                    selectedPdfBasePath,
                    selectedNoticeIdStatus,
                    selectedNoticeStatus,
                    dialogShowPublishUnPublish
                )) { invoke(index) }
            }
        }
    )

    // Dismissing this dialog only clears its flag; the picked uri, file name and selected notice
    // stay as they were.
    if (dialogShowAddAttachement.value) {
        AlertDialog(
            onDismissRequest = { dialogShowAddAttachement.value = false },
            confirmButton = {
                Button(
                    onClick = {
                        StartUploadAction(uploadFilesnow)()
                    }) {
                    uploadButtonLabel()
                }
            },
            dismissButton = {
                Button(
                    onClick = {
                        CloseAttachmentDialogAction(dialogShowAddAttachement)()
                    }) {
                    cancelButtonLabel()
                }
            },
            title = {
                uploadDialogTitle()
            },
            text = {
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // A Failure closes the dialog and clears the upload flag. Loading shows
                    // progress inside the dialog. A Success starts the attach step and then closes
                    // the dialog.
                    uploadFileResponse.value?.let {
                        when (it) {
                            is Resource.Failure -> {
                                dialogShowAddAttachement.value=false
                                uploadFilesnow.value=false
                            }

                            Resource.Loading -> {
                                FullScreenProgressbar()
                            }

                            is Resource.Success -> {
                                // The constant key keeps the block from restarting on
                                // recompositions for as long as this effect stays in composition.
                                LaunchedEffect(
                                    key1 = "pathUpload",
                                    block = {
                                        UploadAttachmentAction(
                                            model, noticeIdSelected, it, selectedPdfBasePath
                                        )()
                                    })
                                // Clearing both flags closes the dialog and keeps the upload check
                                // above from sending the file again.
                                dialogShowAddAttachement.value=false
                                uploadFilesnow.value=false
                            }
                        }
                    }
                }
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Lets the admin see which file will be attached to which notice before
                    // confirming.
                    Text(
                        text = "File Name  - ${selectedPdfBasePath.value}  " +
                                "\nFor Notice - ${noticeNameSelected.value}  " +
                                "\n", color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.titleSmall
                    )
                }
            }
        )
    }

    // The delete dialog works on the attachment id a row stored in selectedAttachmentIdToDelete.
    if (dialogBoxDeleteAttachmentShow.value) {
        AlertDialog(
            onDismissRequest = { dialogBoxDeleteAttachmentShow.value = false },
            confirmButton = {
                Button(
                    onClick = {
                        DeleteAttachmentAction(model, selectedAttachmentIdToDelete)()
                    }) {
                    deleteButtonLabel()
                }
            },
            dismissButton = {
                Button(
                    onClick = {
                        ClosePreDeleteDialogAction(dialogBoxDeleteAttachmentShow)()
                    }) {
                    cancelDeleteButtonLabel()
                }
            },
            title = {
                deleteDialogTitle()
            },
            text = {
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    attachmentDeleteResponse.value?.let {
                        when (it) {
                            is Resource.Failure -> {
                                // The toast call runs during composition, so it is repeated
                                // whenever this branch recomposes while the Failure is still held.
                                toast(context, it.errorMsgBody)
                            }

                            Resource.Loading -> {
                                FullScreenProgressbar()
                            }

                            is Resource.Success -> {
                                // Clearing the id after a successful delete means the next delete
                                // starts with no attachment selected.
                                dialogBoxDeleteAttachmentShow.value = false
                                selectedAttachmentIdToDelete.value = ""
                            }
                        }
                    }
                }
            }
        )
    }

    // The publish dialog toggles the notice held in selectedNoticeIdStatus, using its current flag
    // in selectedNoticeStatus.
    if (dialogShowPublishUnPublish.value) {
        AlertDialog(
            onDismissRequest = { dialogShowPublishUnPublish.value = false },
            confirmButton = {
                Button(
                    onClick = {
                        NoticePublishToggleAction(model, selectedNoticeIdStatus, selectedNoticeStatus)()
                    }
                ) {
                    // The confirm label is built from selectedNoticeStatus, so it follows the same
                    // publish or unpublish choice as the title.
                    with(PublishButtonLabel(selectedNoticeStatus)) { invoke() }
                }
            },
            dismissButton = {
                Button(
                    onClick = {
                        ClosePublishDialogAction(dialogShowPublishUnPublish)()
                    }) {
                    cancelPublishButtonLabel()
                }
            },
            title = {
                Text(
                    text = "Do you want to ${if (selectedNoticeStatus.value) "Unpublish" else "Publish"} this notice? ",
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.titleMedium
                )
            },
            text = {
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // A Failure shows the server message and leaves the dialog open so the admin
                    // can retry or cancel.
                    publishUnPublishAPIResponse.value?.let {
                        when (it) {
                            is Resource.Failure -> {
                                toast(context, it.errorMsgBody)
                            }

                            Resource.Loading -> {
                                FullScreenProgressbar()
                            }

                            is Resource.Success -> {
                                // On success the selection goes back to 0 and false, so a stale
                                // notice is never toggled the next time the dialog opens.
                                dialogShowPublishUnPublish.value = false
                                selectedNoticeIdStatus.value = 0
                                selectedNoticeStatus.value = false
                            }
                        }
                    }

                }
            }
        )
    }


}
