/*
 * Builds the pieces of the message screen that act on one AppMessageItem: Compose bars and rows
 * read the item and flip MutableState flags, while plain callbacks pass the item's fields on to
 * AppMessageViewModel. The flags are the only link between the two sides. A bar button only raises
 * a confirmation flag such as isPublishConfirm or isDeleteConfirm, and the matching action
 * callback is what calls the view model, so a confirmation sits between them. Attachment deletion
 * follows the same order, except that the attachment's webappid is first stored in selAttachmentId
 * for attachmentDeleteActionCallback to read.
 */
package com.belnolia.smsapp.ui.common.appmessage.create

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.belnolia.smsapp.data.models.appmessage.AppMessageItem
import com.belnolia.smsapp.data.models.appmessage.StudentShortInfo
import com.belnolia.smsapp.data.models.notice.Attachment
import com.belnolia.smsapp.ui.common.appmessage.AppMessageViewModel
import com.belnolia.smsapp.ui.theme.mainColor
import com.belnolia.smsapp.ui.theme.redCol

// Parts of the message detail screen: its two bottom bars, the student rows and the dialog actions.

/**
 * Publish (or unpublish) and delete actions; each only opens its confirmation.
 */
@Composable
internal fun publishBarContent(
    item: AppMessageItem,
    isPublishConfirm: MutableState<Boolean>,
    isDeleteConfirm: MutableState<Boolean>
) {
    // SpaceBetween puts the publish button at the start and the delete button at the end of the
    // full-width row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        TextButton(onClick = PublishConfirmCheck(item, isPublishConfirm)) {
            ComposableSingletonsAppMessageCreateScreenKt.publishIcon()
            Spacer(modifier = Modifier.width(5.dp))
            // The label matches publishActionCallback: only ispublished == true offers Unpublish,
            // so a null flag counts as unpublished and reads Publish.
            Text(text = if (item.ispublished == true) "Unpublish" else "Publish", color = mainColor)
        }
        // OpenDeleteConfirm only raises isDeleteConfirm; the message is deleted by
        // deleteActionCallback, not by this button.
        TextButton(onClick = OpenDeleteConfirm(isDeleteConfirm)) {
            ComposableSingletonsAppMessageCreateScreenKt.deleteIcon()
            Spacer(modifier = Modifier.width(5.dp))
            Text(text = "Delete", color = redCol)
        }
    }
}

/**
 * Shown while the message has no recipient: opens the class-section or the students screen.
 */
@Composable
internal fun recipientSelectBarContent(callFrom: Int, navController: NavController, item: AppMessageItem) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = "Send To :", color = Color.Gray, style = MaterialTheme.typography.titleSmall)
        // Both buttons hand the same callFrom and navController to their navigation handlers; only
        // the target screen differs.
        TextButton(onClick = NavigateToClassSectionCallback(callFrom, navController)) {
            ComposableSingletonsAppMessageCreateScreenKt.classIcon()
            Spacer(modifier = Modifier.width(5.dp))
            Text(text = "Class", color = mainColor)
        }
        TextButton(onClick = NavigateToStudentsCallback(callFrom, navController)) {
            ComposableSingletonsAppMessageCreateScreenKt.studentsIcon()
            Spacer(modifier = Modifier.width(5.dp))
            Text(text = "Students", color = mainColor)
        }
    }
}

/**
 * Publishes an unpublished message (and the other way round), then closes the confirmation.
 */
internal fun publishActionCallback(
    item: AppMessageItem,
    viewModel: AppMessageViewModel,
    id: Int,
    isPublishConfirm: MutableState<Boolean>
) {
    // The second argument is the new state: ispublished true sends false, while false or null
    // sends true, so a message with no flag yet gets published. The confirmation flag is cleared
    // right after the request is made, without waiting for its result.
    viewModel.publishUnpublish(id, item.ispublished != true, "MESSAGE", false, false, false)
    isPublishConfirm.value = false
}

internal fun deleteActionCallback(viewModel: AppMessageViewModel, item: AppMessageItem) {
    // Deletion goes by the message's id as text; unlike publishActionCallback, this clears no
    // confirmation flag itself.
    viewModel.deleteMessage(item.id.toString())
}

/**
 * Deletes the attachment whose id the long press stored.
 */
internal fun attachmentDeleteActionCallback(viewModel: AppMessageViewModel, selAttachmentId: MutableState<String>) {
    // The id is read at call time, so this deletes whichever attachment was tapped last;
    // AttachmentCardClick is what writes it.
    viewModel.deleteAttachment(selAttachmentId.value)
}

/**
 * Uploads the picked file; its name with extension is kept for the attachment made after the upload.
 */
internal fun filePickerOkCallback(
    viewModel: AppMessageViewModel,
    fileName: String,
    fileNameWithExtension: String,
    fileSize: Long,
    fileBytes: ByteArray,
    uploadPath: MutableState<String>,
    showFilePicker: MutableState<Boolean>
) {
    // The name is stored before uploadFile is called, so any code reacting to the upload already
    // finds it in uploadPath.
    uploadPath.value = fileNameWithExtension
    viewModel.uploadFile(fileName, fileNameWithExtension, "MESSAGE", null, null, fileBytes)
    // The picker is closed right after the request is made, not when the upload finishes.
    showFilePicker.value = false
}

/**
 * One card per student the message is addressed to.
 */
internal fun LazyListScope.studentItems(item: AppMessageItem) {
    // orEmpty turns a null student list into no rows, so a message without recipients adds nothing
    // to the list.
    items(item.students.orEmpty()) { student ->
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 5.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
        ) { StudentCardContent(student) }
    }
}

/**
 * Photo, name, class and roll number of one student.
 */
@Composable
internal fun StudentCardContent(student: StudentShortInfo) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 50 dp box clipped to CircleShape crops whatever ProfilePic draws into a round photo.
        Box(
            modifier = Modifier
                .size(50.dp)
                .clip(CircleShape)
        ) {
            Column {
                // ProfilePic runs with a ProfilePicContent built from this student as its
                // receiver.
                with(ProfilePicContent(student)) { ProfilePic() }
            }
        }
        Spacer(modifier = Modifier.width(10.dp))
        // weight(1f) gives the name column all the width left after the photo, the spacer and the
        // roll number, so the roll number stays at the row's end.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = student.name ?: "",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleSmall
            )
            // Missing parts become empty text but the brackets stay: classX "5" with no section
            // shows as "5 (  )".
            Text(
                text = "${student.classX ?: ""} ( ${student.section ?: ""} )",
                style = MaterialTheme.typography.bodySmall
            )
        }
        // A missing roll number still prints the label, as "Roll No: ".
        Text(
            text = "Roll No: ${student.rollno ?: ""}",
            style = MaterialTheme.typography.bodySmall
        )
    }
}

/**
 * Saves the selected students as the message's recipients.
 */
internal fun onStudentsButtonClick(
    msg: AppMessageItem,
    viewModel: AppMessageViewModel,
    selectedStudentsList: MutableState<List<StudentShortInfo>?>
) {
    // msg.id must be set, because the !! throws NullPointerException on a message without an id.
    // The copy replaces only students, and a null selection is sent as an empty list, which leaves
    // no recipients. The msg passed in is not changed.
    viewModel.msgUpdateClassMapping(
        msg.id!!,
        "students",
        msg.copy(students = selectedStudentsList.value.orEmpty())
    )
}

/**
 * Tapping an audio attachment's card marks it for deletion and opens the confirmation.
 */
internal class AttachmentCardClick(
    private val attachment: Attachment,
    private val selAttachmentId: MutableState<String>,
    private val isDeleteAttachmentConfirm: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // webappid is the id that attachmentDeleteActionCallback later passes to deleteAttachment.
        // It is written before the flag is raised, so the confirmation that opens already finds
        // this attachment's id in place.
        selAttachmentId.value = attachment.webappid
        isDeleteAttachmentConfirm.value = true
    }
}

/**
 * The delete icon on an audio attachment's card; it does the same as tapping the card.
 */
internal class AttachmentCardContent(
    private val isDeleteAttachmentConfirm: MutableState<Boolean>,
    private val selAttachmentId: MutableState<String>,
    private val attachment: Attachment
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        // Only the icon is clickable here; it hands the same three values to a new
        // AttachmentCardClick.
        Icon(
            imageVector = Icons.Default.Delete,
            contentDescription = "",
            modifier = Modifier
                .padding(5.dp)
                .clickable(onClick = AttachmentCardClick(attachment, selAttachmentId, isDeleteAttachmentConfirm)),
            tint = redCol
        )
    }
}
