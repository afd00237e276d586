/*
 * Renders one lazy list row by passing the notice at the given index, with the shared view model,
 * to SimpleNoticeItem.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.simplenotice

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.belnolia.smsapp.data.models.notice.NoticeItem
import com.belnolia.smsapp.ui.main.adminhome.notification.notice.AdminNoticeViewModel

class NoticeItemContent(
    private val items: List<NoticeItem>,
    private val viewModel: AdminNoticeViewModel
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The scope is unused, and an index outside items throws.
        SimpleNoticeItem(
            notice = items[index],
            viewModel = viewModel
        )
    }
}
