/*
 * Renders one timetable as an admin card, and a dialog for adding a timetable. TimeTableListItem
 * keeps its UI flags in remembered state. Tapping Add brings up FilePicker, whose callback starts
 * viewModel.uploadFile. The card then watches viewModel.uploadFile: on Success it creates an
 * attachment, and on Success or Failure it resets that state and closes the picker. The Delete,
 * attachment-delete and Publish/Unpublish actions each open a confirmation dialog gated by its own
 * flag, and only the confirm callback calls the view model. AddTimeTablePopupDialog collects
 * class, section and display name as text and passes a TimeTableInfoItem to createTimeTable before
 * dismissing.
 */
package com.belnolia.smsapp.ui.main.adminhome.timetable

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
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.timetable.TimeTableInfoItem
import com.belnolia.smsapp.ui.common.ManageStudentStatusConfirmationDialog
import com.belnolia.smsapp.ui.common.FilePicker
import com.belnolia.smsapp.ui.theme.lightMainColor
import com.belnolia.smsapp.ui.theme.spacing
import com.belnolia.smsapp.ui.utils.ConstantsValue

/**
 * Draws a card with three parts: a header showing class, section, date and a status dot; an
 * attachment list with upload and delete; and the Publish/Delete buttons. Every field read with !!
 * (ispublished, displayname, id, and publisheddate or timetabledate) must be non-null, or
 * composition throws a NullPointerException.
 */
@Composable
fun TimeTableListItem(
    timeTableItem: TimeTableInfoItem, viewModel: TimeTableViewModel
) {

    val context = LocalContext.current
    val spacing = MaterialTheme.spacing
    // Each confirmation dialog further down is in the composition only while its own flag is true.
    // The flags are remembered per instance of this composable, so separate cards keep separate
    // flags.
    var isDeleteConfirm by remember { mutableStateOf(false) }
    var isDeleteAttachmentConfirm by remember { mutableStateOf(false) }
    var isPublishUnpublishConfirm by remember { mutableStateOf(false) }
    // Id of the attachment whose trash icon was tapped, kept as a string until the attachment
    // dialog confirms or is dismissed; empty means none chosen.
    var selectedAttachmentId by remember { mutableStateOf("") }
    // While true, the file picker and the upload watcher are composed. The Add icon sets it; the
    // picker's first callback, upload success or upload failure clears it.
    var startUploading by remember { mutableStateOf(false) }
    // Set in the picker callback so that the Success branch can later pass the full file name to
    // createAttachment, which runs outside that callback.
    var selectedFileNameWithExtension by remember { mutableStateOf("") }

        Card(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = spacing.small, end = spacing.small, bottom = spacing.medium),
            elevation = CardDefaults.cardElevation(defaultElevation = 30.dp),
            border = BorderStroke(0.5.dp, Color.Gray),
        ) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(Color.White)
                    .padding(horizontal = spacing.medium, vertical = 5.dp)
            ) {

                Row(verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier
                        .weight(0.75f)
                        .padding(top = spacing.small)) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Icon(
                                Icons.Filled.DateRange,
                                "",
                                modifier = Modifier.size(13.dp),
                                tint = Color.Black
                            )
                            Spacer(modifier = Modifier.width(5.dp))
                            Text(
                                "TimeTable For : ",
                                style = MaterialTheme.typography.bodySmall,
                                modifier = Modifier.padding(top = 3.dp)
                            )
                            Text(
                                timeTableItem.classname + " ( " + timeTableItem.sectionname + " )",
                                style = MaterialTheme.typography.bodySmall,
                                modifier = Modifier
                                    .border(0.5.dp, Color.Gray, RoundedCornerShape(5.dp))
                                    .padding(horizontal = 4.dp)
                                    .padding(top = 2.dp),
                            )
                        }
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Icon(
                                Icons.Filled.DateRange,
                                "",
                                modifier = Modifier.size(13.dp),
                                tint = Color.Black
                            )
                            Spacer(modifier = Modifier.width(5.dp))
                            // Published items show publisheddate and unpublished ones show
                            // timetabledate; whichever is chosen must be non-null.
                            Text(
                                if (timeTableItem.ispublished!!) timeTableItem.publisheddate!! else timeTableItem.timetabledate!!,
                                style = MaterialTheme.typography.bodySmall,
                                modifier = Modifier.padding(top = 3.dp)
                            )
                        }

                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Spacer(modifier = Modifier.width(2.dp))
                            // Status dot, green when published and red otherwise. clip comes
                            // before background so that the fill is drawn inside the circle rather
                            // than as a square.
                            Box(
                                Modifier
                                    .size(
                                        10.dp
                                    )
                                    .clip(CircleShape)
                                    .background(
                                        if (timeTableItem.ispublished!!) Color(0xFF599D5E) else Color(0xFFC84F4F)
                                    )
                            )
                            Spacer(modifier = Modifier.width(7.dp))
                            Text(
                                timeTableItem.displayname!!,
                                style = MaterialTheme.typography.titleSmall,
                                modifier = Modifier.padding(top = 3.dp)
                            )
                        }
                        Spacer(modifier = Modifier.height(spacing.small))
                    }
                }

                Spacer(modifier = Modifier.height(spacing.small))
                Row(
                    Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // When attachments is null, the count reads "Attachments (null)"; an empty
                    // list reads "Attachments (0)".
                    Text(
                        "Attachments (${timeTableItem.attachments?.size?.toString() ?: "null"})",
                        style = MaterialTheme.typography.titleSmall,
                        fontWeight = FontWeight.Bold
                    )
                    // Modifier order matters: the border is drawn after the bottom padding and
                    // before the inner 4dp padding, so the circle outline sits 4dp around the
                    // glyph. clip then shapes the click ripple to the circle.
                    Icon(
                        Icons.Default.Add,
                        "",
                        Modifier
                            .padding(top = 0.dp, bottom = 3.dp)
                            .border(0.5.dp, lightMainColor, CircleShape)
                            .padding(4.dp)
                            .clip(CircleShape)
                            .clickable {
                                startUploading = true
                            },
                        tint = MaterialTheme.colorScheme.primary
                    )
                }

                // The picker and the upload watcher exist only while startUploading is true.
                // Setting it to false removes them, which also cancels any LaunchedEffect inside
                // this block.
                if (startUploading) {
                    FilePicker(
                        timeTableItem.id!!,
                        "time",
                        "*/*",
                        {
                            startUploading = false
                        }) { fileName, fileNameWithExtension, _, file ->
                        selectedFileNameWithExtension = fileNameWithExtension
                        // The call returns no result here; progress and outcome are read from
                        // viewModel.uploadFile just below.
                        viewModel.uploadFile(fileName, fileNameWithExtension, ConstantsValue.TIME_TABLE, null, null, file)
                    }

                    // The collected state is read on every recomposition, and the when branch
                    // follows its latest Resource value.
                    val uploadFile = viewModel.uploadFile.collectAsState()
                    when (val response = uploadFile.value) {
                        is Resource.Loading -> Dialog(onDismissRequest = {}) {
                            CircularProgressIndicator()
                        }

                        is Resource.Success -> LaunchedEffect(key1 = "pathUpload") {
                            // The effect key is a constant, so this runs once while Success stays
                            // composed. It attaches the upload result to this item, using the id
                            // as a string and the stored full file name.
                            viewModel.createAttachment(ConstantsValue.TIME_TABLE, timeTableItem.id!!.toString(), selectedFileNameWithExtension, response.result)
                            // Cleared, or the next Add would find this upload's Success and attach
                            // it again.
                            viewModel.resetUploadFile()
                            // Clearing the flag removes this whole block from the composition,
                            // which ends the effect.
                            startUploading = false
                        }

                        is Resource.Failure -> LaunchedEffect(key1 = "uploadException") {
                            // Shows errorMsgBody in a short toast, then resets the upload state,
                            // as the Success branch does, so that this Failure is not shown again
                            // on the next Add.
                            Toast.makeText(context, response.errorMsgBody, Toast.LENGTH_SHORT).show()
                            viewModel.resetUploadFile()
                            startUploading = false
                        }

                        else -> {}
                    }

                }

                Spacer(modifier = Modifier.height(5.dp))

                // A null list hides the attachment rows entirely; only the header count tells null
                // ("null") apart from empty ("0").
                if (timeTableItem.attachments != null) {
                    Column {
                        timeTableItem.attachments!!.forEachIndexed { index, attachment ->
                            Card(
                                modifier = Modifier.fillMaxWidth(),
                                shape = RoundedCornerShape(5.dp),
                                colors = CardDefaults.cardColors(containerColor = Color.White),
                                elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
                            ) {
                                Row(
                                    Modifier
                                        .fillMaxWidth()
                                        .padding(5.dp),
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.SpaceBetween
                                ) {
                                    // Numbering is one-based: index 0 is shown as "1. name".
                                    Text(
                                        "${index + 1}. ${attachment.name}",
                                        style = MaterialTheme.typography.bodySmall,
                                        modifier = Modifier.weight(1f)
                                    )
                                    Icon(
                                        Icons.Default.Delete,
                                        "",
                                        Modifier.clickable {
                                            // Tapping the trash icon only records the id and opens
                                            // the confirmation dialog; nothing is deleted until
                                            // the user confirms.
                                            selectedAttachmentId = attachment.id.toString()
                                            isDeleteAttachmentConfirm = true
                                        },
                                        tint = Color.Red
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
                ) {
                    // Both buttons have weight 0.45, so they split the row equally around the
                    // spacer.
                    Button(onClick = {
                        isPublishUnpublishConfirm = true
                    }, modifier = Modifier.weight(0.45f)) {
                        // The label flips with ispublished: a published item offers "Unpublish".
                        Text(text = if (timeTableItem.ispublished!!) "Unpublish" else "Publish")
                    }

                    Spacer(modifier = Modifier.width(spacing.small))
                    Button(onClick = {
                        isDeleteConfirm = true
                    }, modifier = Modifier.weight(0.45f)) {
                        Text(text = "Delete")
                    }
                }
                Spacer(modifier = Modifier.height(spacing.small))
                Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    // publishedstatus gets a "*" prefix; a null value would display as "*null".
                    // The colour is green when published and red otherwise.
                    Text(
                        "*" + timeTableItem.publishedstatus,
                        style = MaterialTheme.typography.titleSmall,
                        fontSize = 12.sp,
                        color = Color(if (timeTableItem.ispublished!!) 0xFF58B872 else 0xFFE33539),
                        fontWeight = FontWeight.Black,
                        modifier = Modifier.padding()
                    )
                }

                if(isDeleteAttachmentConfirm){
                    ManageStudentStatusConfirmationDialog(
                        "Are you sure want to Delete Attachment ?",
                        true,
                        {
                            // Dismiss clears both the flag and the chosen id, so a later delete
                            // cannot reuse an old id.
                            isDeleteAttachmentConfirm = false
                            selectedAttachmentId = ""
                        },
                        {
                            // The confirm lambda only calls the view model with the stored id; it
                            // does not reset isDeleteAttachmentConfirm or selectedAttachmentId
                            // itself.
                            viewModel.deleteAttachment(selectedAttachmentId, ConstantsValue.TIME_TABLE)
                        },
                    )
                }

                if(isDeleteConfirm){
                    ManageStudentStatusConfirmationDialog(
                        "Are you sure want to Delete ?",
                        true,
                        {
                            isDeleteConfirm = false
                        },
                        {
                            // Deletes the whole timetable, passing its id as a string.
                            viewModel.deleteTimeTable(timeTableItem.id!!.toString())
                        },
                    )
                }

                if(isPublishUnpublishConfirm){
                    // Built from the same flag as the button label, so the prompt matches the
                    // button that was tapped.
                    val action = if(timeTableItem.ispublished!!) "Unpublish" else "Publish"
                    ManageStudentStatusConfirmationDialog(
                        "Are you sure want to $action TimeTable ?",
                        true,
                        {
                            isPublishUnpublishConfirm = false
                        },
                        {
                            // Sends the opposite of the current ispublished value.
                            viewModel.publishUnpublish(timeTableItem.id!!, !timeTableItem.ispublished!!, ConstantsValue.TIME_TABLE)
                        },
                    )
                }
            }
        }

}

/**
 * Bottom-anchored dialog for entering a new timetable. Its three text fields are held in local
 * state, and Save sends them to the view model and closes the dialog.
 */
@Composable
fun AddTimeTablePopupDialog(viewModel: TimeTableViewModel, onDismiss: () -> Unit) {

    // The fields are held as raw text and converted to numbers only when Save is pressed.
    var classid by remember { mutableStateOf("") }
    var sectionid by remember { mutableStateOf("") }
    var displayName by remember { mutableStateOf("") }

    // usePlatformDefaultWidth = false lets the dialog content span the whole window, so the column
    // below can fill it.
    Dialog(
        onDismissRequest = { onDismiss() },
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        ),
    ) {

        // This full-size transparent column acts as a backdrop: a tap anywhere outside the card
        // calls onDismiss. Arrangement.Bottom places the card at the bottom, 20dp above the edge.
        Column(
            Modifier
                .fillMaxSize()
                .padding(bottom = 20.dp)
                .background(Color.Transparent)
                .clickable {
                    onDismiss()
                },
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The empty clickable consumes taps on the card, so they do not reach the outer column
            // and dismiss the dialog.
            Card(Modifier.fillMaxWidth(0.95f).clickable { }) {
                Column(Modifier.padding(16.dp)) {
                    Text(text = "Add TimeTable", style = MaterialTheme.typography.titleMedium)
                    OutlinedTextField(
                        value = classid,
                        onValueChange = { classid = it },
                        label = { Text("Class") },
                        modifier = Modifier.fillMaxWidth()
                    )
                    OutlinedTextField(
                        value = sectionid,
                        onValueChange = { sectionid = it },
                        label = { Text("Section") },
                        modifier = Modifier.fillMaxWidth()
                    )
                    OutlinedTextField(
                        value = displayName,
                        onValueChange = { displayName = it },
                        label = { Text("Display Name") },
                        modifier = Modifier.fillMaxWidth()
                    )
                    // toIntOrNull turns text that is not a number into null: "10" becomes 10,
                    // while "ten" or "" become null. displayName is sent exactly as typed, even
                    // when empty. onDismiss is called right after createTimeTable, without waiting
                    // for any result.
                    Button(onClick = {
                        viewModel.createTimeTable(
                            TimeTableInfoItem(
                                classid = classid.toIntOrNull(),
                                sectionid = sectionid.toIntOrNull(),
                                displayname = displayName
                            )
                        )
                        onDismiss()
                    }, modifier = Modifier.fillMaxWidth()) {
                        Text(text = "Save")
                    }
                }

            }

        }
    }



}
