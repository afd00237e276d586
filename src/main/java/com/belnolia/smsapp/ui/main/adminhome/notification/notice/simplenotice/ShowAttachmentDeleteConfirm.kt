/*
 * Opens the attachment delete confirm. It stores this attachment's webappid in the shared
 * selection before raising the flag, so ConfirmAttachmentDelete finds the id already set.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.simplenotice

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.data.models.notice.Attachment

internal class ShowAttachmentDeleteConfirm(
    private val attachment: Attachment,
    private val selectedAttachmentId: MutableState<String>,
    private val isDeleteAttachmentConfirm: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        selectedAttachmentId.value = attachment.webappid
        isDeleteAttachmentConfirm.value = true
    }
}
