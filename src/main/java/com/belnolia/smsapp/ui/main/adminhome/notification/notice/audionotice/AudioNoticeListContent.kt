/*
 * Builds a lazy column with a filter row, a count row and then one AudioNoticeItem per notice. The
 * header rows and the filter choice all read one shared selectedFilter state. The notice list is
 * chosen from that state's value at the time the column is built.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.audionotice

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState

import com.belnolia.smsapp.data.models.notice.NoticeItem
import com.belnolia.smsapp.ui.main.adminhome.notification.notice.AdminNoticeViewModel
import com.belnolia.smsapp.ui.main.adminhome.notification.notice.simplenotice.NoticeCountRow
import com.belnolia.smsapp.ui.main.adminhome.notification.notice.simplenotice.NoticeFilterRow

private class AudioNoticeListContent(
    private val pub: List<NoticeItem>,
    private val unPub: List<NoticeItem>,
    private val all: List<NoticeItem>,
    private val selectedFilter: MutableState<Int>,
    private val viewModel: AdminNoticeViewModel
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        // Both header rows get all three lists and the same filter state, and they are added
        // before the notices, so they always come first in the column.
        lazyColumn.item { NoticeFilterRow(pub, unPub, all, selectedFilter) }
        lazyColumn.item { NoticeCountRow(pub, unPub, all, selectedFilter) }

        // Filter 1 shows published notices, 2 unpublished ones, anything else all of them
        val list = when (selectedFilter.value) {
            1 -> pub; 2 -> unPub; else -> all
        }

        // An empty chosen list adds no notice items, so only the two header rows show; for
        // example, filter 2 with no unpublished notices.
        lazyColumn.items(list) { notice ->
            AudioNoticeItem(
                notice   = notice,
                viewModel = viewModel
            )
        }
    }
}
