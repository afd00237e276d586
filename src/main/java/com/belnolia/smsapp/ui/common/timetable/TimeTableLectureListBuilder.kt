package com.belnolia.smsapp.ui.common.timetable

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

// In the daily view, adds one list item for each lecture of the selected day
internal class TimeTableLectureListBuilder(
    private val curFilterChipLabel: MutableState<String>,
    private val curDayChipLabel: MutableState<String>
) : Lambda<Unit>(1), Function1<LazyListScope, Unit> {

    override fun invoke(listScope: LazyListScope) {
        // Only "Daily" adds items, and any other filter label leaves the list empty.
        when(curFilterChipLabel.value) {
            "Daily" -> {
                // The day label's first three characters give its position in the week data, and a
                // shorter label throws StringIndexOutOfBoundsException.
                val dayLectureList = getDayWiseLectureData(curDayChipLabel.value.substring(0, 3))
                for (i in dayLectureList.indices) {
                    listScope.item {
                        SampleDayLectureItem(data = dayLectureList[i])
                    }
                }
            }
        }
    }
}
