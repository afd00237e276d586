/*
 * Returns the send handler. It first closes the pre-notice dialog, then asks the view model to
 * create a notice from the current audience id, subject, body and link, passing null as the first
 * argument and false as the last.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.create

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.ui.main.adminhome.notification.notice.AdminNoticeViewModel

internal fun SendNoticeAction(
    openPreNoticeDialog: MutableState<Boolean>,
    viewModel: AdminNoticeViewModel,
    selecteAudienceId: MutableState<String>,
    subject: MutableState<String>,
    body: MutableState<String>,
    externalURL: MutableState<String>,
): () -> Unit = {
    openPreNoticeDialog.value = false
    viewModel.createNotice(
        null,
        selecteAudienceId.value,
        subject.value,
        body.value,
        externalURL.value,
        false,
    )
}
