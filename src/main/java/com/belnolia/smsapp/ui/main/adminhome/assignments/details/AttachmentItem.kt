package com.belnolia.smsapp.ui.main.adminhome.assignments.details

import androidx.compose.runtime.Composable

import com.belnolia.smsapp.data.models.notice.Attachment
import com.belnolia.smsapp.ui.common.appmessage.create.AttachmentCommonCard
import com.belnolia.smsapp.ui.main.adminhome.assignments.AssignmentEmpViewModel

/**
 * One cell of the assignment's attachment grid: a tap downloads the file, a long press asks to
 * delete it.
 */
@Composable
fun AttachmentItem(attachment: Attachment, viewModel: AssignmentEmpViewModel, onDelete: () -> Unit) {
    AttachmentCommonCard(
        attachment.id,
        attachment,
        onClick = { viewModel.downloader.downloadFile(attachment.path, attachment.name) },
        onLongPress = onDelete
    )
}
