/*
 * Cancels the attachment delete confirm by hiding the flag and clearing the stored attachment id,
 * undoing both values ShowAttachmentDeleteConfirm sets.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.simplenotice

import androidx.compose.runtime.MutableState

internal class DismissAttachmentDeleteConfirm(
    private val isDeleteAttachmentConfirm: MutableState<Boolean>,
    private val selectedAttachmentId: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        isDeleteAttachmentConfirm.value = false
        selectedAttachmentId.value = ""
    }
}
