/*
 * Returns a click callback that records the attachment's webappid as the selected id and raises
 * the delete-confirmation flag; nothing is deleted here.
 */
package com.belnolia.smsapp.ui.main.adminhome.timetable

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.data.models.notice.Attachment

fun deleteAttachmentAction(
    attachment: Attachment,
    selectedAttachmentId: MutableState<String>,
    isDeleteAttachmentConfirm: MutableState<Boolean>,
): () -> Unit = {
    selectedAttachmentId.value = attachment.webappid
    isDeleteAttachmentConfirm.value = true
}
