/*
 * Draws one syllabus as a card with its class, date, publish state, optional external link and
 * attachment list. The same card hosts the dialogs that act on that syllabus, and the file also
 * holds the popup that creates or edits one. Taps only flip remembered Boolean flags. Each flag,
 * while true, composes a confirmation dialog, the file picker or the edit popup, and their confirm
 * lambdas call SyllabusViewModel. Results come back as Resource states collected from the view
 * model: the upload result leads to uploadSyllabusAttachment, and a successful create result
 * reloads the list. AddSyllabusPopupDialog owns the form's state holders and hands them to
 * AddSyllabusPopupColumnContent, so the values edited there live in this dialog's state.
 */
package com.belnolia.smsapp.ui.main.adminhome.syllabus

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.syllabus.SyllabusInfoItem
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.common.ManageStudentStatusConfirmationDialog
import com.belnolia.smsapp.ui.common.FilePicker
import com.belnolia.smsapp.ui.main.ProgressDialogNonCancelable
import com.belnolia.smsapp.ui.theme.LightMainColor
import com.belnolia.smsapp.ui.theme.spacing
import com.belnolia.smsapp.ui.utils.ConstantsValue
import com.belnolia.smsapp.ui.common.openUriIfHandled

/**
 * Draws one SyllabusInfoItem. ispublished, displayname and whichever date is chosen are
 * force-unwrapped, so a null in any of them throws while composing. id must also be non-null by
 * the time the picker, delete or publish actions run.
 */
@Composable
fun SyllabusListItem(
    sys: SyllabusInfoItem,
    viewModel: SyllabusViewModel,
) {

    // context is used only for the upload failure toast, and uriHandler only for the external
    // link.
    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current
    // These flags survive recomposition through remember but start over as false or empty whenever
    // this item leaves composition and comes back.
    val deleteCheckDialogState = remember { mutableStateOf(false) }
    val deleteCheckAttachDialogState = remember { mutableStateOf(false) }
    val publishUnPublishCheckDialogState = remember { mutableStateOf(false) }
    // Holds the id of the attachment whose delete icon was tapped, as a string. The confirm lambda
    // built further down reads it when it runs, and dismissing that dialog clears it back to
    // empty.
    var selectedAttachedId = remember { mutableStateOf("") }
    // True while the file picker and the upload observation below are composed. The add icon sets
    // it, and the picker's close lambda or an upload failure clears it.
    val uploadAttachmentDoneState = remember { mutableStateOf(false) }
    // Shared between UploadFileAction and uploadSyllabusAttachment, so the name picked before the
    // upload is still available after the Success state arrives.
    val selectedFileName = remember { mutableStateOf("") }
    // Set by the small edit icon next to the title. While true, the edit popup near the end of the
    // card is shown.
    val editClicked = remember { mutableStateOf(false)}

    val spacing = MaterialTheme.spacing

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                start = spacing.small,
                end = spacing.small,
                bottom = spacing.medium,
            ),
        elevation = CardDefaults.cardElevation(30.dp),
        border = BorderStroke(
            width = 0.5.dp,
            color = Color.Gray,
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(Color.White)
                .padding(horizontal = spacing.medium, vertical = 5.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically){
                Column(
                    modifier = Modifier
                        .weight(0.75f)
                        .padding(top = spacing.small),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Class name is uppercased and the section is wrapped in parentheses. For
                        // example, classname "ten" with sectionname "A" gives "Syllabus For : TEN
                        // ( A )". With no section, the text ends after the class name and a space.
                        Text(
                            text = "Syllabus For : ${sys.classname?.uppercase()} ${
                                sys.sectionname?.let {
                                    "( $it )"
                                } ?: ""
                            }",
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.titleSmall
                        )
                        Spacer(modifier = Modifier.width(5.dp))
                        Icon(
                            imageVector = Icons.Default.Edit,
                            contentDescription = "",
                            modifier = Modifier
                                .size(12.dp)
                                .clickable {
                                    // Only raises the flag. AddSyllabusPopupDialog is composed
                                    // after the card's column when the flag is true.
                                    editClicked.value = true
                                }
                        )
                    }
                    Spacer(modifier = Modifier.height(spacing.small))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            imageVector = Icons.Filled.DateRange,
                            contentDescription = "",
                            modifier = Modifier.size(13.dp),
                            tint = Color.Black
                        )
                        Spacer(modifier = Modifier.width(5.dp))
                        Text(
                            text = sys.let {
                                // A published syllabus shows publisheddate and an unpublished one
                                // shows syllabusdate. The date that is chosen must be non-null
                                // because of the trailing force-unwrap.
                                if (it.ispublished!!) it.publisheddate else it.syllabusdate
                            }!!,
                            style = MaterialTheme.typography.bodySmall,
                            modifier = Modifier.padding(top = 3.dp)
                        )
                    }
                    Row(verticalAlignment = Alignment.CenterVertically){
                        Spacer(modifier = Modifier.width(2.dp))
                        // A 10 dp circle filled with one of two fixed colors, chosen by
                        // ispublished.
                        Box(
                            modifier = Modifier
                                .size(10.dp)
                                .clip(CircleShape)
                                .background(if (sys.ispublished!!) Color(0xFF599D5E) else Color(0xFFC84F4F))
                        )
                        Spacer(modifier = Modifier.width(7.dp))
                        Text(
                            text = sys.displayname!!,
                            style = MaterialTheme.typography.titleSmall,
                            modifier = Modifier.padding(top = 3.dp)
                        )
                    }
                    Spacer(modifier = Modifier.height(spacing.small))
                }
            }
            Spacer(modifier = Modifier.height(spacing.small))
            // The whole link block, label included, is skipped when syllabusurl is null or empty.
            if (!sys.syllabusurl.isNullOrEmpty()) {
                Text(
                    text = "External Link/URL : ",
                    style = MaterialTheme.typography.titleSmall
                )
                Text(
                    text = sys.syllabusurl,
                    color = Color.Blue,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 5.dp)
                        .clickable {
                            uriHandler.openUriIfHandled(sys.syllabusurl.toString())
                        },
                    lineHeight = 13.sp,
                    textAlign = TextAlign.Justify,
                    softWrap = true,
                    style = MaterialTheme.typography.bodySmall
                )
                Spacer(modifier = Modifier.height(spacing.small))
            }
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The count is the size of the attachments list, which matches the rows drawn
                // below.
                Text(
                    text = "Attachments (${sys.attachments?.size})",
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleSmall
                )
                Icon(
                    imageVector = Icons.Default.Add,
                    contentDescription = "",
                    modifier = Modifier
                        .padding(end = 3.dp)
                        .border(0.5.dp, LightMainColor, CircleShape)
                        .padding(4.dp)
                        .clip(CircleShape)
                        .clickable {
                            // Only opens the picker. The upload itself starts from the action
                            // passed to FilePicker.
                            uploadAttachmentDoneState.value = true
                        },
                    tint = MaterialTheme.colorScheme.primary
                )
            }
            // The upload result is collected only while this flag is true. Once the flag is
            // cleared, the picker, the spinner and both effects leave composition together.
            if (uploadAttachmentDoneState.value) {
                FilePicker(
                    sys.id!!,
                    "sys",
                    "*/*",
                    { uploadAttachmentDoneState.value = false },
                    // Uploads the file and keeps its name with extension, which the attachment
                    // record needs once the upload result arrives.
                    UploadFileAction(viewModel, selectedFileName)
                )
                // Recomposes this block each time the view model's upload state changes.
                val uploadFile = viewModel.getUploadFile().collectAsState()
                when (val uploadResult = uploadFile.value) {
                    is Resource.Loading -> {
                        // The empty onDismissRequest keeps back presses and outside taps from
                        // closing the spinner, so it stays until the upload state moves on.
                        Dialog(onDismissRequest = {}) {
                            CircularProgressIndicator()
                        }
                    }
                    is Resource.Success -> {
                        // With a constant key, the effect runs once each time this branch enters
                        // composition. Recompositions while the state stays Success do not repeat
                        // the attachment call.
                        LaunchedEffect("pathUpload") {
                            uploadSyllabusAttachment(viewModel, sys, uploadResult, selectedFileName, uploadAttachmentDoneState)
                        }
                    }
                    is Resource.Failure -> {
                        LaunchedEffect("uploadException") {
                            // Shows the error body, resets the view model's upload state, and then
                            // lowers the flag. Lowering the flag removes the picker and this
                            // observation from composition.
                            Toast.makeText(context, uploadResult.errorMsgBody.toString(), Toast.LENGTH_SHORT).show()
                            viewModel.resetUploadFile()
                            uploadAttachmentDoneState.value = false
                        }
                    }
                    else -> {}
                }
            }
            Spacer(modifier = Modifier.height(5.dp))
            // A null list draws no rows, while the header above still shows.
            if (sys.attachments != null){
                Column(verticalArrangement = Arrangement.Top) {
                    sys.attachments.forEachIndexed { index, attachment ->
                        Card(
                            modifier = Modifier
                                .fillMaxWidth(),
                            shape = RoundedCornerShape(5.dp),
                            colors = CardDefaults.cardColors(containerColor = Color.White),
                            elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
                        ) {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 8.dp, vertical = 5.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Rows are numbered from 1, so index 0 shows as "1. " followed by
                                // the attachment name.
                                Text(
                                    text = "${index + 1}. ${attachment.name}",
                                    style = MaterialTheme.typography.bodySmall,
                                    modifier = Modifier.weight(1f)
                                )
                                Icon(
                                    imageVector = Icons.Default.Delete,
                                    contentDescription = "",
                                    modifier = Modifier
                                        .size(16.dp)
                                        .clickable {
                                            // One tap stores the id and opens the confirmation, so
                                            // the dialog's confirm lambda sees the id of the row
                                            // that was tapped.
                                            selectedAttachedId.value = attachment.id.toString()
                                            deleteCheckAttachDialogState.value = true
                                        }
                                )
                            }
                        }

                        Spacer(modifier = Modifier.height(3.dp))
                    }
                }
            }

            Spacer(modifier = Modifier.height(spacing.small))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ){
                // The two buttons take equal 0.45 weights with a small spacer between them. Both
                // only open a confirmation dialog.
                Button(
                    onClick = { publishUnPublishCheckDialogState.value = true },
                    modifier = Modifier.weight(0.45f)
                ) {
                    // The label shows the action that the publish toggle would perform, which is
                    // the opposite of the current state.
                    Text(text = if (sys.ispublished!!) "Unpublish" else "Publish")
                }
                Spacer(modifier = Modifier.width(spacing.small))
                Button(
                    onClick = { deleteCheckDialogState.value = true },
                    modifier = Modifier.weight(0.45f)
                ) {
                    Text(text = "Delete")
                }
            }
            Spacer(modifier = Modifier.height(spacing.small))
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier.fillMaxWidth()
            ) {
                // publishedstatus is shown as given, with a leading asterisk. Its color is one of
                // two fixed values chosen by ispublished.
                Text(
                    text = "*${sys.publishedstatus}",
                    modifier = Modifier.padding(),
                    color = if (sys.ispublished!!) Color(0xFF58B872) else Color(0xFFE33539),
                    fontSize = 12.sp,
                    style = MaterialTheme.typography.titleSmall,
                    fontWeight = FontWeight.Black,
                )
            }
            // The third argument closes the dialog and clears the stored id. The fourth only calls
            // deleteAttachment with that id and the SYLLABUS constant, and nothing here lowers the
            // dialog flag in that path.
            if (deleteCheckAttachDialogState.value) {
                ManageStudentStatusConfirmationDialog(
                    "Are you sure want to Delete Attachment ?",
                    true,
                    {
                        deleteCheckAttachDialogState.value = false
                        selectedAttachedId.value = ""
                    },
                    { viewModel.deleteAttachment(selectedAttachedId.value, ConstantsValue.SYLLABUS) }
                )
            }
            // Deleting passes the syllabus id converted to a string. As with the attachment
            // dialog, the confirm lambda does not touch the dialog flag.
            if (deleteCheckDialogState.value) {
                ManageStudentStatusConfirmationDialog(
                    "Are you sure want to Delete ?",
                    true,
                    { deleteCheckDialogState.value = false },
                    { viewModel.deleteSyllabus(sys.id!!.toString()) }
                )
            }
            // The request sends the negated flag, so a published item asks for false. The message
            // reads "Are you sure want to Unpublish Syllabus  ?" in that case.
            if (publishUnPublishCheckDialogState.value) {
                ManageStudentStatusConfirmationDialog(
                    "Are you sure want to ${if (sys.ispublished!!) "Unpublish" else "Publish"} Syllabus  ?",
                    true,
                    { publishUnPublishCheckDialogState.value = false },
                    { viewModel.publishUnpublish(sys.id!!, !sys.ispublished!!, ConstantsValue.SYLLABUS) }
                )
            }
        }

        // Reuses the create popup with this syllabus as item, so the form opens prefilled.
        // Dismissing it only lowers editClicked.
        if (editClicked.value) {
            AddSyllabusPopupDialog(
                item = sys,
                viewModel = viewModel,
                onDismiss = { editClicked.value = false }
            )
        }

        // Every composed list item collects this create result. On Success, each one launches
        // getSyllabusList once, because the effect key is the constant true.
        val createState = viewModel.getSyllabusCreateResult().collectAsState()
        when (val createResult = createState.value) {
            is Resource.Loading -> {
                // Loading shows the non-cancelable progress dialog for as long as the state stays
                // Loading.
                ProgressDialogNonCancelable()
            }
            is Resource.Failure -> {
                // A failure hands the error body to onAPIFailed on every recomposition while the
                // state stays Failure.
                onAPIFailed(createResult.errorMsgBody)
            }
            is Resource.Success -> {
                LaunchedEffect(key1 = true){
                    viewModel.getSyllabusList()
                }
            }
            else -> {}
        }
    }

}

/**
 * A null item, the default, means a new syllabus. The name and URL start empty, and class and
 * section start as null.
 */
@Composable
fun AddSyllabusPopupDialog(
    item: SyllabusInfoItem? = null,
    viewModel: SyllabusViewModel,
    onDismiss: () -> Unit,
) {
    // Class and section start as the item's ids; the form turns them into web app ids and lets
    // the user pick them.
    val classID = remember { mutableStateOf<Any?>(item?.classid) }
    val sectionID = remember { mutableStateOf<Any?>(item?.sectionid) }
    // remember has no key here, so name and URL are seeded from item once per entry into
    // composition. A different item passed while the dialog is open would not reset the fields.
    val name = remember { mutableStateOf(item?.displayname ?: "") }
    val url = remember { mutableStateOf(item?.syllabusurl ?: "") }
    // Turning off the platform default width lets the dialog window span the screen width, so the
    // column below can fill it.
    Dialog(
        onDismissRequest = { onDismiss() },
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        // The full-size column puts the card at the bottom. A tap on its empty area calls
        // onDismiss, which acts like an outside tap.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = 20.dp)
                .background(Color.Transparent)
                .clickable {
                    onDismiss()
                },
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ){
            // The empty clickable consumes taps on the card, so they do not reach the column's
            // dismiss handler. The card takes 95 percent of the width.
            Card(modifier = Modifier
                .fillMaxWidth(0.95f)
                .clickable { }) {
                // Passes all four state holders, so the content reads and writes the state owned
                // here. Content runs with that object as receiver.
                with(AddSyllabusPopupColumnContent(item, viewModel, onDismiss, classID, sectionID, name, url)) {
                    Content()
                }
            }
        }
    }
}
