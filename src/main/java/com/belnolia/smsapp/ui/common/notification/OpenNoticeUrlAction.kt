/*
 * Wraps a notice as a no-argument click action that passes its non-empty url to openUriIfHandled.
 * A null or empty url does nothing.
 */
package com.belnolia.smsapp.ui.common.notification

import androidx.compose.ui.platform.UriHandler
import com.belnolia.smsapp.data.models.notice.NoticeItem
import com.belnolia.smsapp.ui.common.openUriIfHandled

class OpenNoticeUrlAction(
    private val noticeItem: NoticeItem,
    private val handler: UriHandler,
) : () -> Unit {
    override fun invoke(): Unit {
        if (!noticeItem.url.isNullOrEmpty()) {
            handler.openUriIfHandled(noticeItem.url.toString())
        }
    }
}
