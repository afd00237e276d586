/*
 * Fills a LazyListScope with a summary row, then a filter row, then one TimeTableListItem for each
 * entry of the list that selectedFilter picks. Both header items receive the same three lists and
 * the shared selectedFilter state.
 */
package com.belnolia.smsapp.ui.main.adminhome.timetable

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.data.models.timetable.TimeTableInfoItem

private class TimeTableScreenLazyColumnContent(
    private val pub: MutableList<TimeTableInfoItem>,
    private val unPub: MutableList<TimeTableInfoItem>,
    private val all: ArrayList<TimeTableInfoItem>,
    private val selectedFilter: MutableState<Int>,
    private val viewModel: TimeTableViewModel,
) : (LazyListScope) -> Unit {
    override fun invoke(list: LazyListScope) {
        list.item {
            TimeTableSummaryItem(
                pub,
                unPub,
                all,
                selectedFilter,
            )
        }
        list.item {
            TimeTableFilterItem(
                pub,
                unPub,
                all,
                selectedFilter,
            )
        }
        // Filter 1 shows published, 2 unpublished, anything else every time table
        val timeTable = if (selectedFilter.value == 1) {
            pub
        } else if (selectedFilter.value == 2) {
            unPub
        } else {
            all
        }
        // Each entry of the chosen list becomes one lazy row. For example, filter 2 with three
        // unpublished entries gives two header rows plus three list rows.
        list.items(
            items = timeTable,
            itemContent = { timeTableInfoItem ->
                TimeTableListItem(timeTableInfoItem, viewModel)
            },
        )
    }
}
