/*
 * Marks one attachment for deletion and opens a confirmation step through two shared Compose state
 * holders.
 */
package com.belnolia.smsapp.ui.main.adminhome.syllabus

import androidx.compose.runtime.MutableState

import com.belnolia.smsapp.data.models.notice.Attachment

internal class ConfirmDeleteAttachmentAction(
    private val attachment: Attachment,
    private val selectedAttachmentId: MutableState<String>,
    private val isDeleteAttachmentConfirm: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // The confirmation reads this webappid to know which attachment to delete.
        selectedAttachmentId.value = attachment.webappid
        isDeleteAttachmentConfirm.value = true
    }
}
