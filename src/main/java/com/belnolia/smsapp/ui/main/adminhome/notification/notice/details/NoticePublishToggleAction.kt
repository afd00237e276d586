/*
 * Carries out a confirmed publish toggle by sending the opposite of the stored status to the view
 * model. For example, a stored status of true sends false, unpublishing the notice.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.details

import androidx.compose.runtime.MutableState

internal class NoticePublishToggleAction(
    private val viewModel: NoticeDetailsViewModel,
    private val selectedNoticeIDInt: MutableState<Int>,
    private val selectedNoticeStatus: MutableState<Boolean>
) : (() -> Unit) {
    override fun invoke() {
        viewModel.publishUnpublish(
            selectedNoticeIDInt.value,
            !selectedNoticeStatus.value,
            "NOTICE"
        )
        // Then clears the selection back to 0 and false.
        selectedNoticeIDInt.value = 0
        selectedNoticeStatus.value = false
    }
}
