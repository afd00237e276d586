/*
 * Fills a lazy list with a SyllabusCountsHeader item, then a SyllabusFilterChips item, then one
 * SyllabusListItem for each syllabus in the list that selectedFilter picks. The header and the
 * chips receive the same three lists and the same selectedFilter state.
 */
package com.belnolia.smsapp.ui.main.adminhome.syllabus

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.data.models.syllabus.SyllabusInfoItem

private class SyllabusLazyContent(
    private val pub: List<SyllabusInfoItem>,
    private val unPub: List<SyllabusInfoItem>,
    private val all: ArrayList<SyllabusInfoItem>,
    private val selectedFilter: MutableState<Int>,
    private val viewModel: SyllabusViewModel,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item(content = SyllabusCountsHeader(pub, unPub, all, selectedFilter))
        lazyListScope.item(content = SyllabusFilterChips(pub, unPub, all, selectedFilter))
        // Filter 1 shows published, 2 unpublished, anything else all syllabi
        val list = if (selectedFilter.value == 1) pub
        else if (selectedFilter.value == 2) unPub
        else all
        // No keys are given, so rows are tracked by position; with filter 2 and three unpublished
        // syllabi, indexes 0 to 2 map to unPub[0] through unPub[2].
        lazyListScope.items(list.size, null, { null },
            { index -> SyllabusListItem(list[index], viewModel) })
    }
}
