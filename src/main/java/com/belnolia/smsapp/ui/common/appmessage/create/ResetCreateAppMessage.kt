/*
 * Clears the create-message result, reloads the messages for id and refreshes the page, then
 * switches off the title, body and URL edit flags so the form leaves edit mode.
 */
package com.belnolia.smsapp.ui.common.appmessage.create

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.ui.common.appmessage.AppMessageViewModel

suspend fun resetCreateAppMessage(
    viewModel: AppMessageViewModel,
    id: Int,
    isTitleEdit: MutableState<Boolean>,
    isBodyEdit: MutableState<Boolean>,
    isUrlEdit: MutableState<Boolean>,
) {
    viewModel.resetCreateAppMessageResult()
    viewModel.getAppMessages(id)
    viewModel.refreshPage()

    isTitleEdit.value = false
    isBodyEdit.value = false
    isUrlEdit.value = false
}
