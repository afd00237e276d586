/*
 * Shows one assignment, loaded by id through the shared AssignmentEmpViewModel, and lets the user
 * add or delete attachments, edit fields and publish or unpublish it. AssignmentDetailScreen asks
 * for the assignment once and then draws from the view model's assignmentItem flow. Each action
 * calls into the view model, and the screen reacts by collecting a separate result flow for each
 * action: upload, attachment create, attachment delete, publish and edit. While a result is
 * Loading it shows a blocking progress dialog, a Failure goes to onAPIFailed, and a Success runs a
 * one-shot effect that hands off to a helper taking the view model and id. DetailsRow draws one
 * labelled value with an optional edit icon.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments.details

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.border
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
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.appmessage.StudentShortInfo
import com.belnolia.smsapp.data.models.notice.Attachment
import com.belnolia.smsapp.ui.common.FilePicker
import com.belnolia.smsapp.ui.common.ManageStudentStatusConfirmationDialog
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.common.appmessage.CusHorDivider
import com.belnolia.smsapp.ui.common.appmessage.HeaderCommon
import com.belnolia.smsapp.ui.main.ProgressDialogNonCancelable
import com.belnolia.smsapp.ui.main.adminhome.assignments.AssignmentEmpViewModel
import com.belnolia.smsapp.ui.main.adminhome.assignments.EditAssignmentDialog
import com.belnolia.smsapp.ui.main.adminhome.assignments.StudentShortInfoCard
import com.belnolia.smsapp.ui.theme.AppTheme
import com.belnolia.smsapp.ui.theme.greenCol
import com.belnolia.smsapp.ui.theme.redCol

/**
 * Takes the view model from the caller rather than creating one, so its flows and any state left
 * in them are shared with the other screens given the same instance.
 */
@Composable
fun AssignmentDetailScreen(
    id: Int,
    viewModel: AssignmentEmpViewModel,
    navController: NavController
) {
    // The system back press is intercepted. The view model's resetAssignmentItem runs first, and
    // only then is the back stack popped.
    BackHandler {
        viewModel.resetAssignmentItem()
        navController.popBackStack()
    }

    // The constant key means the fetch runs once, when the screen first enters composition. A
    // later recomposition with a different id does not fetch again.
    LaunchedEffect(true) {
        viewModel.getAssignment(id)
    }

    AppTheme() {
        // Reading value from collectAsState makes every new emission of assignmentItem recompose
        // this block and pick a branch of the when below.
        val assignmentItem = viewModel.assignmentItem.collectAsState().value

        when (assignmentItem) {
            is Resource.Success -> {

                // Only the first element of the result is shown. first() throws on an empty
                // collection, so a Success is expected to carry at least one item.
                val assignmentItemResult = assignmentItem.result.first()
                // Every remembered value in this branch lives only while the Success branch stays
                // in composition. If assignmentItem moves to another state and back, all of them
                // start again from their initial values.
                var showFilePickerDialog by remember {
                    mutableStateOf(false)
                }
                // Kept as a MutableState object, not a delegated var, so the holder itself can be
                // passed to createAttachment, which reads it after the upload completes.
                val attachmentFileName = remember {
                    mutableStateOf("")
                }
                // Set together with the file name in onUploadConfirm, before uploadFile is called,
                // so both are ready when the upload result turns Success.
                val attachmentFileSize = remember {
                    mutableLongStateOf(0)
                }
                var showPublishConfirmationDialog by remember {
                    mutableStateOf(false)
                }
                var showDeleteConfirmationDialog by remember {
                    mutableStateOf(false)
                }
                // Despite the name, this holds the id of the attachment picked for deletion, with
                // 0 when none is picked or the attachment has no id.
                var selectedIndex by remember {
                    mutableStateOf(0)
                }

                // First step of adding a file: uploadFile in onUploadConfirm drives this flow. Its
                // Success starts the attachment create, whose own result is handled in the next
                // block.
                val uploadAttachmentResult =
                    viewModel.uploadAttachmentResult.collectAsState().value
                if (uploadAttachmentResult is Resource.Success) {
                    // The constant key runs this once each time the Success branch enters
                    // composition. It does not run on later recompositions while the state stays
                    // Success. It reads the file name and size stored by onUploadConfirm before the
                    // upload began, then clears them and the upload result.
                    LaunchedEffect(true) {
                        createAttachment(
                            viewModel,
                            uploadAttachmentResult,
                            id,
                            attachmentFileName,
                            attachmentFileSize
                        )
                    }
                } else if (uploadAttachmentResult is Resource.Loading) {
                    // Shown for as long as the upload stays Loading. Other Loading results below
                    // can show their own dialog at the same time.
                    ProgressDialogNonCancelable()
                } else if (uploadAttachmentResult is Resource.Failure) {
                    // Runs on every recomposition while the result stays Failure, because nothing
                    // here clears it.
                    uploadAttachmentResult.errorMsgBody.let {
                        onAPIFailed(it)
                    }
                }

                // Second step of adding a file, started by createAttachment after a successful
                // upload.
                val attachmentCreatedResult =
                    viewModel.attachmentCreateResult.collectAsState().value
                if (attachmentCreatedResult is Resource.Loading) {
                    ProgressDialogNonCancelable()
                } else if (attachmentCreatedResult is Resource.Success) {
                    // A successful attachment create reloads the assignment so the grid shows the
                    // new file, and clears the result so the reload does not repeat.
                    LaunchedEffect(true) {
                        refreshAssignmentAfterCreate(viewModel, id)
                    }
                } else if (attachmentCreatedResult is Resource.Failure) {
                    attachmentCreatedResult.errorMsgBody.let {
                        onAPIFailed(it)
                    }
                }

                // Driven by deleteAttachment in the delete confirmation dialog below. On Success
                // the helper receives the id and refreshes the screen from there.
                val attachmentDeleteResult =
                    viewModel.attachmentDeleteResult.collectAsState().value
                if (attachmentDeleteResult is Resource.Loading) {
                    ProgressDialogNonCancelable()
                } else if (attachmentDeleteResult is Resource.Success) {
                    LaunchedEffect(true) {
                        refreshAssignmentAfterDelete(viewModel, id)
                    }
                } else if (attachmentDeleteResult is Resource.Failure) {
                    attachmentDeleteResult.errorMsgBody.let {
                        onAPIFailed(it)
                    }
                }

                // Driven by the publish confirmation dialog at the end of the Success branch.
                // Success hands off to refreshAssignmentAfterPublish with the same id.
                val publishUnpublishResult =
                    viewModel.publishUnpublishResult.collectAsState().value
                if (publishUnpublishResult is Resource.Loading) {
                    ProgressDialogNonCancelable()
                } else if (publishUnpublishResult is Resource.Success) {
                    LaunchedEffect(true) {
                        refreshAssignmentAfterPublish(viewModel, id)
                    }
                } else if (publishUnpublishResult is Resource.Failure) {
                    publishUnpublishResult.errorMsgBody.let {
                        onAPIFailed(it)
                    }
                }

                Box(modifier = Modifier.fillMaxSize()) {

                    // The whole detail column scrolls, which is why the lazy grid and list inside
                    // it must have a bounded height.
                    Column(modifier = Modifier
                        .fillMaxWidth()
                        .padding(10.dp)
                        .verticalScroll(rememberScrollState())) {
                        // A null subject name becomes an empty string, so the title then begins
                        // with the separator. A null typename goes into the concatenation
                        // unchanged.
                        Text(
                            text = (assignmentItemResult.subjectname
                                ?: "") + " - " + assignmentItemResult.typename,
                            modifier = Modifier.padding(horizontal = 5.dp), style = MaterialTheme.typography.titleMedium
                        )

                        Spacer(modifier = Modifier.height(5.dp))

                        Row(modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 5.dp),
                            verticalAlignment = Alignment.CenterVertically) {
                            // ispublished is nullable, and comparing it with true treats null the
                            // same as false, so the icon, border, tint and label all agree.
                            Icon(
                                imageVector = if (assignmentItemResult.ispublished == true) Icons.Default.Check else Icons.Default.Clear,
                                contentDescription = "",
                                modifier = Modifier
                                    .size(15.dp)
                                    .border(
                                        0.5.dp,
                                        if (assignmentItemResult.ispublished == true) greenCol else redCol,
                                        RoundedCornerShape(5.dp)
                                    )
                                    .padding(1.dp),
                                tint = if (assignmentItemResult.ispublished == true) greenCol else redCol
                            )
                            Text(
                                text = if (assignmentItemResult.ispublished == true) "Published" else "Not Published",
                                Modifier.padding(horizontal = 5.dp),
                                style = MaterialTheme.typography.titleSmall
                            )
                        }

                        CusHorDivider()

                        // These three flags live inside the scrolling Column, so their state
                        // belongs to the Success branch and resets whenever that branch leaves
                        // composition.
                        var isTxtEditShow by remember {
                            mutableStateOf(false)
                        }
                        var isDscrptEditShow by remember {
                            mutableStateOf(false)
                        }
                        var isMobEditShow by remember {
                            mutableStateOf(false)
                        }

                        // The first argument is isEditable. Passing false hides the pencil icon in
                        // this row.
                        DetailsRow(false, lbl = "Title",
                            vl = assignmentItemResult.title ?: "") {
                            isTxtEditShow = true
                        }

                        CusHorDivider()

                        DetailsRow(false, lbl = "Body",
                            vl = assignmentItemResult.description ?: "") {
                            isDscrptEditShow = true
                        }

                        CusHorDivider()

                        // The empty lambda means this row has no edit action even if it were made
                        // editable.
                        DetailsRow(false, lbl = "For",
                            vl = assignmentItemResult.assignmentforname ?: "") {

                        }

                        Spacer(modifier = Modifier.height(5.dp))

                        // The dialogs are chosen by the label string passed as the first argument.
                        // Each closes by setting its own flag back to false in the dismiss
                        // callback.
                        if (isTxtEditShow) {
                            EditAssignmentDialog("Title", assignmentItemResult, viewModel) {
                                isTxtEditShow = false
                            }
                        }

                        if (isDscrptEditShow) {
                            EditAssignmentDialog("Body", assignmentItemResult, viewModel) {
                                isDscrptEditShow = false
                            }
                        }

                        // Opened by the pencil icon beside the due date, which sets isMobEditShow.
                        // That icon is the only place in this screen that sets it.
                        if (isMobEditShow) {
                            EditAssignmentDialog("Due On", assignmentItemResult, viewModel) {
                                isMobEditShow = false
                            }
                        }

                        // Collected here, after the edit dialogs, because the edits are saved
                        // through the view model and this flow carries their result.
                        val createAssignmentResult =
                            viewModel.createAssignmentResult.collectAsState().value
                        if (createAssignmentResult is Resource.Loading) {
                            ProgressDialogNonCancelable()
                        } else if (createAssignmentResult is Resource.Failure) {
                            createAssignmentResult.errorMsgBody.let {
                                onAPIFailed(it)
                            }
                        } else if (createAssignmentResult is Resource.Success) {
                            // A successful edit reloads the assignment so the edited fields are
                            // shown, and the assignment list.
                            LaunchedEffect(true) {
                                refreshAssignmentPage(viewModel, id)
                            }
                        }

                        CusHorDivider()

                        Column(modifier = Modifier
                            .fillMaxWidth()) {

                            //Due date
                            Row(
                                modifier = Modifier.padding(horizontal = 5.dp),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(text = "Due On :", color = Color.Gray, fontSize = 12.sp, style = MaterialTheme.typography.bodySmall)
                                Spacer(modifier = Modifier.width(5.dp))
                                Icon(imageVector = Icons.Default.Edit,
                                    contentDescription = "",
                                    modifier = Modifier
                                        .size(12.dp)
                                        .clickable {
                                            isMobEditShow = true
                                        },
                                    tint = Color.Gray)
                                Spacer(modifier = Modifier.width(5.dp))
                                // The due date must be non-null, since !! throws otherwise.
                                // dropLast(9) removes the final nine characters, so a 19-character
                                // value keeps its first 10. A value of 9 characters or fewer
                                // becomes an empty string.
                                Text(text = assignmentItemResult.assignmentdueon!!.dropLast(9), fontSize = 14.sp, style = MaterialTheme.typography.titleSmall)
                            }

                            // A null ispublished counts as not published here as well, so the
                            // creation date is shown instead of the publish date.
                            if (assignmentItemResult.ispublished == true){
                                //Publish date
                                Row(
                                    modifier = Modifier.padding(horizontal = 5.dp),
                                ) {
                                    Text(text = "Published On :", color = Color.Gray, fontSize = 12.sp, style = MaterialTheme.typography.bodySmall)
                                    Spacer(modifier = Modifier.width(5.dp))
                                    // The publish date string is shown as it is, with nothing
                                    // trimmed. It must be non-null whenever ispublished is true.
                                    Text(text = assignmentItemResult.publisheddatestring!!, fontSize = 14.sp, style = MaterialTheme.typography.titleSmall)
                                }
                            }else{
                                //Created date
                                Row(
                                    modifier = Modifier.padding(horizontal = 5.dp),
                                ) {
                                    Text(text = "Created On :", color = Color.Gray, fontSize = 12.sp, style = MaterialTheme.typography.bodySmall)
                                    Spacer(modifier = Modifier.width(5.dp))
                                    // Trimmed the same way as the due date, dropping the last nine
                                    // characters.
                                    Text(text = assignmentItemResult.creationdate!!.dropLast(9), fontSize = 14.sp, style = MaterialTheme.typography.titleSmall)
                                }
                            }
                        }

                        CusHorDivider()

                        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
                            Row(modifier = Modifier.padding(start = 5.dp),
                                verticalAlignment = Alignment.CenterVertically) {
                                Icon(
                                    painter = painterResource(id = R.drawable.attachment_icon),
                                    contentDescription = ""
                                )
                                Text(
                                    text = "Attachments",
                                    modifier = Modifier.padding(start = 5.dp),
                                    style = MaterialTheme.typography.titleSmall,
                                    fontWeight = FontWeight.Bold
                                )
                            }

                            // Opens the FilePicker further down, which starts the upload,
                            // attachment create and refresh chain.
                            Text(text = "Add", modifier = Modifier.clickable {
                                showFilePickerDialog = true
                            }, color = Color.Blue, style = MaterialTheme.typography.titleSmall)
                        }

                        Spacer(modifier = Modifier.height(10.dp))

                        // Both null and empty lists skip the grid, so the Attachments header then
                        // stands alone.
                        if (assignmentItemResult.attachments != null && assignmentItemResult.attachments.isNotEmpty()) {
                            // A lazy grid inside a verticalScroll column needs a finite maximum
                            // height. Without heightIn, Compose throws at measure time because the
                            // scroll gives it unbounded height. Two fixed columns place four
                            // attachments in two rows.
                            LazyVerticalGrid(
                                columns = GridCells.Fixed(2),
                                modifier = Modifier.heightIn(max = 500.dp)
                            ) {
                                // The delete callback records this attachment's id, or 0 if it has
                                // none, before opening the confirmation dialog, so the dialog
                                // knows which one to delete.
                                items(assignmentItemResult.attachments) { attachment: Attachment ->
                                    AttachmentItem(attachment, viewModel) {
                                        selectedIndex = attachment.id ?: 0
                                        showDeleteConfirmationDialog = true
                                    }
                                }
                            }
                        }

                        CusHorDivider()

                        // The class block appears only for a non-empty class name. Its header says
                        // Students Of when specific students are listed and Class otherwise.
                        if (assignmentItemResult.classname != null && assignmentItemResult.classname.isNotEmpty()) {
                            HeaderCommon(
                                false,
                                "Assignment Will Be Delivered To Below " + if (assignmentItemResult.students != null && assignmentItemResult.students.isNotEmpty()) "Students Of" else "Class"
                            ) {

                            }

                            Spacer(modifier = Modifier.height(5.dp))

                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The section is added in parentheses only when it is neither null
                                // nor empty. With class A and no section, the text is just Class -
                                // A.
                                Text(
                                    text = "Class - ${assignmentItemResult.classname}" + if (assignmentItemResult.sectionname.isNullOrEmpty()) "" else " ( ${assignmentItemResult.sectionname}) ",
                                    style = MaterialTheme.typography.titleSmall
                                )
                            }

                            Spacer(modifier = Modifier.height(5.dp))
                        }

                        if (assignmentItemResult.students != null && assignmentItemResult.students.isNotEmpty()) {

                            HeaderCommon(
                                false,
                                "Selected Students ( ${assignmentItemResult.students.size} )"
                            ) {

                            }
                            Spacer(modifier = Modifier.height(5.dp))
                            // Bounded for the same reason as the attachment grid: a lazy list
                            // nested in the vertical scroll must not be measured with infinite
                            // height.
                            LazyColumn(
                                modifier = Modifier.heightIn(max = 500.dp)
                            ) {
                                items(assignmentItemResult.students) { student: StudentShortInfo ->
                                    StudentShortInfoCard(student)
                                }
                            }
                        }

                        // Dismissing clears the chosen id. Confirming calls deleteAttachment with
                        // the id and closes the dialog but leaves the id set, and the result then
                        // arrives through attachmentDeleteResult.
                        if (showDeleteConfirmationDialog) {
                            ManageStudentStatusConfirmationDialog(
                                message = "Are you sure want to delete ?",
                                isDelete = true,
                                onDismiss = {
                                    showDeleteConfirmationDialog = false
                                    selectedIndex = 0
                                },
                                onConfirm = {
                                    viewModel.deleteAttachment(selectedIndex)
                                    showDeleteConfirmationDialog = false
                                }
                            )
                        }

                        // Requires a non-null assignment id, since !! throws otherwise. The picker
                        // stays open until its onDismiss callback runs, because onUploadConfirm
                        // does not clear showFilePickerDialog.
                        if (showFilePickerDialog) {
                            FilePicker(
                                assignmentItemResult.id!!,
                                "as",
                                onDismiss = {
                                    showFilePickerDialog = false
                                },
                                onUploadConfirm = { file, fileName, fileSize, fileBytes ->
                                    attachmentFileName.value = fileName
                                    attachmentFileSize.longValue = fileSize
                                    viewModel.uploadFile(file, fileName, fileBytes)
                                }
                            )
                        }

                        CusHorDivider()

                        Row(modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically) {

                            // The label and the confirmation text both come from ispublished, so
                            // the same button and dialog handle publishing and unpublishing.
                            Button(onClick = {
                                             showPublishConfirmationDialog = true
                            }, modifier = Modifier.weight(1f)) {
                                Text(text = if (assignmentItemResult.ispublished == true) "Unpublish" else "Publish")
                            }

                            Spacer(modifier = Modifier.width(5.dp))

                            Button(onClick = {

                            }, modifier = Modifier.weight(1f)) {
                                Text(text = "Delete")
                            }
                        }
                    }
                }

                // Drawn after the Box so the dialog sits above the scrolling content.
                if (showPublishConfirmationDialog) {
                    ManageStudentStatusConfirmationDialog(
                        message = "Are you sure want to ${if(assignmentItemResult.ispublished == true)"Unpublish" else "Publish"} ?",
                        isDelete = true,
                        onDismiss = {
                            showPublishConfirmationDialog = false
                        },
                        onConfirm = PublishAssignmentClick(viewModel, assignmentItemResult)
                    )
                }
            }

            is Resource.Loading -> {
                // While the assignment is loading, only the blocking progress dialog is drawn and
                // none of the detail content.
                ProgressDialogNonCancelable()
            }

            is Resource.Failure -> {
                //view on api failed
                assignmentItem.errorMsgBody.let { onAPIFailed(it) }
            }

            else -> {

            }
        }
    }
}

/**
 * Draws a gray label with an optional pencil icon and the value below it. onEditClick runs only
 * from a tap on that icon, so with isEditable false it never runs from this row. isEditable
 * defaults to true when the caller leaves it out.
 */
@Composable
fun DetailsRow(isEditable: Boolean = true, lbl: String, vl: String, onEditClick:() -> Unit) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 5.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = lbl, color = Color.Gray, fontSize = 12.sp, style = MaterialTheme.typography.bodySmall)
            if (isEditable) {
                Icon(imageVector = Icons.Default.Edit,
                    contentDescription = "",
                    modifier = Modifier
                        .size(12.dp)
                        .clickable {
                            onEditClick()
                        },
                    tint = Color.Gray)
            }
        }
        // The font size is chosen by the exact label text: Body gets 12sp so longer text fits, and
        // any other label, including body in lower case, gets 14sp.
        Text(text = vl, fontSize = if (lbl == "Body") 12.sp else 14.sp, style = MaterialTheme.typography.titleSmall)
    }
}
