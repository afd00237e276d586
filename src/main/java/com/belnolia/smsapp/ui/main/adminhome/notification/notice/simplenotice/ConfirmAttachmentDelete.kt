/*
 * Deletes the attachment whose id is held in the shared selection state, then clears that
 * selection so a later confirm starts without the old id.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.simplenotice

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.ui.main.adminhome.notification.notice.AdminNoticeViewModel

internal class ConfirmAttachmentDelete(
    private val viewModel: AdminNoticeViewModel,
    private val selectedAttachmentId: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        viewModel.deleteAttachment(selectedAttachmentId.value, "NOTICE", false)
        selectedAttachmentId.value = ""
    }
}
