/*
 * Stores the attachment the user chose to delete and opens the pre-delete dialog so the deletion
 * waits for confirmation.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.details

import androidx.compose.runtime.MutableState

internal class AttachmentDeleteRequest(
    private val attachmentToDeletID: MutableState<String>,
    private val openPreDeleteDialog: MutableState<Boolean>
) : ((String) -> Unit) {
    override fun invoke(attachmentId: String) {
        // An empty ID is ignored, so no dialog opens for it.
        if (attachmentId.isNotEmpty()) {
            attachmentToDeletID.value = attachmentId
            openPreDeleteDialog.value = true
        }
    }
}
