/*
 * Builds a lazy column: a filter row and a count row, each given all three notice lists and the
 * selected filter, followed by one row per notice from the list that filter picks.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.simplenotice

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

import com.belnolia.smsapp.data.models.notice.NoticeItem
import com.belnolia.smsapp.ui.main.adminhome.notification.notice.AdminNoticeViewModel

class SimpleNoticeListContent(
    private val pub: List<NoticeItem>,
    private val unPub: List<NoticeItem>,
    private val all: List<NoticeItem>,
    private val selectedFilter: MutableState<Int>,
    private val viewModel: AdminNoticeViewModel
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item {
            // The count parameters receive the full lists, not their sizes.
            NoticeFilterRow(
                publishedCount = pub,
                unPublishedCount = unPub,
                totalCount = all,
                selectedFilter = selectedFilter
            )
        }

        lazyColumn.item {
            NoticeCountRow(
                publishedCount = pub,
                unPublishedCount = unPub,
                totalCount = all,
                selectedFilter = selectedFilter
            )
        }

        // 1 shows published notices, 2 unpublished ones, anything else all of them
        val filterList = when(selectedFilter.value){
            1 -> pub
            2 -> unPub
            else -> all
        }

        // Count and content read the same filterList, so every index is in range; with filter 2
        // and three unpublished notices, indices 0 to 2 render.
        lazyColumn.items(count = filterList.size, itemContent = { NoticeItemContent(filterList, viewModel)(this, it) })
    }
}
