/*
 * Clears the attachment-creation result, reloads the messages for id, then asks the page to
 * refresh.
 */
package com.belnolia.smsapp.ui.common.appmessage.create

import com.belnolia.smsapp.ui.common.appmessage.AppMessageViewModel

suspend fun resetAttachmentCreateAndRefresh(
    viewModel: AppMessageViewModel,
    id: Int,
) {
    viewModel.resetAttachmentCreate()
    viewModel.getAppMessages(id)
    viewModel.refreshPage()
}
