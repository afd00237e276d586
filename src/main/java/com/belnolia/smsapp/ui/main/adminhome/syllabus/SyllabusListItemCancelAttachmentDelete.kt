/*
 * Cancels an attachment delete: it hides the confirmation and clears the chosen attachment id, so
 * no stale id is left for a later delete.
 */
package com.belnolia.smsapp.ui.main.adminhome.syllabus

import androidx.compose.runtime.MutableState

private class SyllabusListItemCancelAttachmentDelete(
    private val isDeleteAttachmentConfirmState: MutableState<Boolean>,
    private val selectedAttachmentIdState: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        isDeleteAttachmentConfirmState.value = false
        selectedAttachmentIdState.value = ""
    }
}
