/*
 * Sends the chosen file for the selected notice to the view model to create a notice attachment.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.details

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.data.Resource

internal class UploadAttachmentAction(
    private val viewModel: NoticeDetailsViewModel,
    private val selectedNoticeID: MutableState<String>,
    private val resource: Resource<String>,
    private val selectedFileState: MutableState<String>
) : (() -> Unit) {
    override fun invoke() {
        // Precondition: resource must be Resource.Success, otherwise the cast below throws
        // ClassCastException.
        viewModel.createAttachment(
            "NOTICE",
            selectedNoticeID.value,
            selectedFileState.value,
            (resource as Resource.Success).result
        )
    }
}
