/*
 * Runs the confirmed deletion of the attachment chosen earlier through the view model.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.details

import androidx.compose.runtime.MutableState

internal class DeleteAttachmentAction(
    private val viewModel: NoticeDetailsViewModel,
    private val attachmentToDeletID: MutableState<String>
) : (() -> Unit) {
    override fun invoke() {
        viewModel.deleteAttachment(attachmentToDeletID.value, "NOTICE")
        // Clears the pending ID once the delete request has been handed off.
        attachmentToDeletID.value = ""
    }
}
