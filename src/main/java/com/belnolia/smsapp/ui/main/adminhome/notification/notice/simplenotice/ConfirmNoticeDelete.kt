/*
 * Confirm handler that asks the view model to delete the notice it was built for, identified by
 * that notice's id.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.simplenotice

import com.belnolia.smsapp.data.models.notice.NoticeItem
import com.belnolia.smsapp.ui.main.adminhome.notification.notice.AdminNoticeViewModel

internal class ConfirmNoticeDelete(
    private val viewModel: AdminNoticeViewModel,
    private val notice: NoticeItem,
) : () -> Unit {
    override fun invoke() {
        viewModel.deleteNotice(notice.id, false)
    }
}
