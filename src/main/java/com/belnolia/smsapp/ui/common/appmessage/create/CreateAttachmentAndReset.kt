/*
 * Creates a "MESSAGE" attachment for msg from the selected file and the resource's result, then
 * clears the selection and the view model's upload state.
 */
package com.belnolia.smsapp.ui.common.appmessage.create

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.appmessage.AppMessageItem
import com.belnolia.smsapp.ui.common.appmessage.AppMessageViewModel

suspend fun createAttachmentAndReset(
    viewModel: AppMessageViewModel,
    msg: AppMessageItem,
    resource: Resource<String>,
    selectedFile: MutableState<String>
) {
    // Throws if msg has no webappid or if resource is not a Success, since both are forced here.
    val webappid = msg.webappid!!
    viewModel.createAttachment(
        "MESSAGE",
        webappid,
        selectedFile.value,
        (resource as Resource.Success).result,
    )
    selectedFile.value = ""
    viewModel.resetUploadFile()
}
