/*
 * Binds a view model and a notice into a no-argument callback that asks the view model to delete
 * that notice by its id.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.audionotice

import com.belnolia.smsapp.data.models.notice.NoticeItem
import com.belnolia.smsapp.ui.main.adminhome.notification.notice.AdminNoticeViewModel

fun interface DeleteNoticeActionFun : () -> Unit

class DeleteNoticeAction(private val viewModel: AdminNoticeViewModel, private val notice: NoticeItem) :
    DeleteNoticeActionFun {
    override fun invoke() {
        viewModel.deleteNotice(notice.id, true)
    }
}
