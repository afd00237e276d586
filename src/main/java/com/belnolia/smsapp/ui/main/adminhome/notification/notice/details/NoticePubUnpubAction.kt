package com.belnolia.smsapp.ui.main.adminhome.notification.notice.details

import com.belnolia.smsapp.data.models.notice.NoticeItem

/**
 * The callback gets the flag the notice holds now, not the requested state, so it must work out
 * the change itself.
 */
class NoticePubUnpubAction(
    private val onNoticePubUnpub:(Int, Boolean ) -> Unit,
    private val noticeInfo:NoticeItem
):(Boolean)->Unit {
    // The new toggle state is ignored; the notice's current published flag is passed on.
    override fun invoke(isChecked: Boolean) {
        onNoticePubUnpub(noticeInfo.id, noticeInfo.ispublished)
    }

}
