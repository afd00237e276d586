/*
 * Binds a view model and a notice into a two-flag callback that asks the view model to flip the
 * notice's published state.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.audionotice

import com.belnolia.smsapp.data.models.notice.NoticeItem
import com.belnolia.smsapp.ui.main.adminhome.notification.notice.AdminNoticeViewModel

fun interface PublishUnpublishActionFun : (Boolean, Boolean) -> Unit

class PublishUnpublishAction(private val viewModel: AdminNoticeViewModel, private val notice: NoticeItem) :
    PublishUnpublishActionFun {
    override fun invoke(isBewaratChecked: Boolean, bewaratSmsChecked: Boolean) {
        viewModel.publishUnpublish(
            notice.id,
            !notice.ispublished,
            "NOTICE",
            false,
            isBewaratChecked,
            bewaratSmsChecked
        )
    }
}
