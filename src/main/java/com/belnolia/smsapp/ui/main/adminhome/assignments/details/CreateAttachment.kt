/*
 * Builds an attachment record from a finished upload plus the name and size the user chose, and
 * hands it to the view model. It then clears the name, the size and the upload state so the next
 * pick starts empty.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments.details

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.notice.Attachment
import com.belnolia.smsapp.ui.main.adminhome.assignments.AssignmentEmpViewModel

internal suspend fun createAttachment(
    viewModel: AssignmentEmpViewModel,
    attachmentResponse: Resource<String>,
    assignmentId: Int,
    attachmentName: MutableState<String>,
    attachmentSize: MutableLongState,
) {
    // The id is passed as 0. The cast requires attachmentResponse to be Resource.Success, and its
    // result goes into the record. Any other Resource throws ClassCastException.
    val extractedAttName = attachmentName.value
    // The extension is the text after the last dot, so "notes.pdf" gives "pdf".
    val createAttachment =
        Attachment(
            0,
            extractedAttName,
            assignmentId,
            "",
            (attachmentResponse as Resource.Success<String>).result,
            attachmentSize.longValue.toInt(),
            attachmentName.value.substringAfterLast(".", ""),
        )
    viewModel.createAttachment(createAttachment)
    // The record has already read both values, so clearing them here does not change what was
    // sent.
    attachmentSize.longValue = 0L
    attachmentName.value = ""
    viewModel.resetUploadAttachment()
}
