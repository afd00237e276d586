/*
 * Clears the publish response, reloads the messages for id, then asks the page to refresh.
 */
package com.belnolia.smsapp.ui.common.appmessage.create

import com.belnolia.smsapp.ui.common.appmessage.AppMessageViewModel

suspend fun resetMessagePublishResponseAndRefresh(
    viewModel: AppMessageViewModel,
    id: Int,
) {
    viewModel.resetMessagePublishResponse()
    viewModel.getAppMessages(id)
    viewModel.refreshPage()
}
