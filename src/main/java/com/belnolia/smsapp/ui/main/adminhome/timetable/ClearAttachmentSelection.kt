/*
 * Returns a callback that drops a pending attachment deletion by lowering the confirmation flag
 * and emptying the selected id.
 */
package com.belnolia.smsapp.ui.main.adminhome.timetable

import androidx.compose.runtime.MutableState

fun clearAttachmentSelection(
    isDeleteAttachmentConfirm: MutableState<Boolean>,
    selectedAttachmentId: MutableState<String>,
): () -> Unit = {
    isDeleteAttachmentConfirm.value = false
    selectedAttachmentId.value = ""
}
