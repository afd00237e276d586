/*
 * Clears the delete-attachment result, reloads the messages for id and refreshes the page, then
 * empties the selected attachment id and closes the delete confirmation.
 */
package com.belnolia.smsapp.ui.common.appmessage.create

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.ui.common.appmessage.AppMessageViewModel

suspend fun resetDeleteAttachment(
    viewModel: AppMessageViewModel,
    id: Int,
    selAttachmentId: MutableState<String>,
    isDeleteAttachmentConfirm: MutableState<Boolean>,
) {
    viewModel.resetDeleteAttachment()
    viewModel.getAppMessages(id)
    viewModel.refreshPage()

    selAttachmentId.value = ""
    isDeleteAttachmentConfirm.value = false
}
