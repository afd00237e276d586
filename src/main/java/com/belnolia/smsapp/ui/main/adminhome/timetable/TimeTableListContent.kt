package com.belnolia.smsapp.ui.main.adminhome.timetable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.belnolia.smsapp.data.models.timetable.TimeTableInfoItem
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.main.adminhome.calendar.AdminCalendarTopCard
import com.belnolia.smsapp.ui.main.adminhome.gallery.video.publishedFilterClick
import com.belnolia.smsapp.ui.main.adminhome.gallery.video.unpublishedFilterClick
import com.belnolia.smsapp.ui.main.adminhome.syllabus.FilterChipItem
import com.belnolia.smsapp.ui.main.adminhome.syllabus.SyllabusFilterToggle

/**
 * Rows of the timetable screen: the counts card, the published/unpublished switch and one card
 * per timetable of the chosen group (0 published, 1 unpublished).
 */
fun LazyListScope.TimeTableListContent(
    publishList: List<TimeTableInfoItem>,
    unPublishList: List<TimeTableInfoItem>,
    resultsList: List<TimeTableInfoItem>,
    selectedFilter: Int,
    onfilter: () -> Unit,
    viewModel: TimeTableViewModel
) {
    item {
        Spacer(modifier = Modifier.size(20.dp))
        AdminCalendarTopCard(publishList.size, unPublishList.size, resultsList.size, "Total TimeTables")
    }
    item {
        SyllabusFilterToggle(
            publishList.size.toString(),
            unPublishList.size.toString(),
            selectedFilter,
            onfilter
        )
    }
    val timeTables = if (selectedFilter == 1) unPublishList else publishList
    if (timeTables.isEmpty())
        item { onAPIFailed("No Record Found", false) }
    else
        items(timeTables) { TimeTableListItem(it, viewModel) }
}

/** Counts card of the timetable list. */
@Composable
fun TimeTableSummaryItem(
    pub: List<TimeTableInfoItem>,
    unPub: List<TimeTableInfoItem>,
    all: List<TimeTableInfoItem>,
    selectedFilter: MutableState<Int>
) {
    AdminCalendarTopCard(pub.size, unPub.size, all.size, "Total TimeTables")
}

/** Filter row of the timetable list: 1 shows the published timetables, 2 the unpublished ones. */
@Composable
fun TimeTableFilterItem(
    pub: List<TimeTableInfoItem>,
    unPub: List<TimeTableInfoItem>,
    all: List<TimeTableInfoItem>,
    selectedFilter: MutableState<Int>
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        FilterChipItem("Published ( ${pub.size} )", selectedFilter.value == 1, publishedFilterClick(selectedFilter))
        FilterChipItem("Unpublished ( ${unPub.size} )", selectedFilter.value == 2, unpublishedFilterClick(selectedFilter))
    }
}
