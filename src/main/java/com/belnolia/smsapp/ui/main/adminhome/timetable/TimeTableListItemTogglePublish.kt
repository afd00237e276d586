/*
 * Flips a timetable's published state through the view model by sending the inverse of its current
 * flag.
 */
package com.belnolia.smsapp.ui.main.adminhome.timetable

import com.belnolia.smsapp.data.models.timetable.TimeTableInfoItem

private class TimeTableListItemTogglePublish(
    private val viewModel: TimeTableViewModel,
    private val timeTableItem: TimeTableInfoItem
) : Function0<Unit> {
    override fun invoke() {
        viewModel.publishUnpublish(
            timeTableItem.id!!,
            !timeTableItem.ispublished!!,
            "TIMETABLE"
        )
    }
}
