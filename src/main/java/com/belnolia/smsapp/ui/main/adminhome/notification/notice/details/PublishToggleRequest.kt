/*
 * Called from a notice card with the notice's ID and current published status; it stores both for
 * NoticePublishToggleAction and then opens the confirmation dialog.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.details

import androidx.compose.runtime.MutableState

internal class PublishToggleRequest(
    private val selectedNoticeIDInt: MutableState<Int>,
    private val selectedNoticeStatus: MutableState<Boolean>,
    private val openPrePublishUnpublDialog: MutableState<Boolean>
) : ((Int, Boolean) -> Unit) {
    override fun invoke(noticeId: Int, status: Boolean) {
        selectedNoticeIDInt.value = noticeId
        selectedNoticeStatus.value = status
        openPrePublishUnpublDialog.value = true
    }
}
