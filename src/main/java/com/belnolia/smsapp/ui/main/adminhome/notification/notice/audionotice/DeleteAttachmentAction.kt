/*
 * Binds a view model and a notice into a no-argument callback that asks the view model to delete
 * the notice's first attachment.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.audionotice

import com.belnolia.smsapp.data.models.notice.NoticeItem
import com.belnolia.smsapp.ui.main.adminhome.notification.notice.AdminNoticeViewModel

fun interface DeleteAttachmentActionFun : () -> Unit

class DeleteAttachmentAction(private val viewModel: AdminNoticeViewModel, private val notice: NoticeItem) :
    DeleteAttachmentActionFun {
    override fun invoke() {
        viewModel.deleteAttachment(
            notice.attachments.first().webappid,
            "NOTICE",
            true
        )
    }
}
