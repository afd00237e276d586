/*
 * Asks the view model to delete one timetable by its id as a string; throws if the id is null.
 */
package com.belnolia.smsapp.ui.main.adminhome.timetable

import com.belnolia.smsapp.data.models.timetable.TimeTableInfoItem

private class TimeTableListItemDeleteTimeTable(
    private val viewModel: TimeTableViewModel,
    private val timeTableItem: TimeTableInfoItem
) : Function0<Unit> {
    override fun invoke() {
        viewModel.deleteTimeTable(timeTableItem.id!!.toString())
    }
}
