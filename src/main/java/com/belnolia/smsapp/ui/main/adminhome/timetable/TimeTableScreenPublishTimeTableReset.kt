/*
 * Callback that, each time it is invoked, calls resetTimeTablePublishResult on the
 * TimeTableViewModel it holds.
 */
package com.belnolia.smsapp.ui.main.adminhome.timetable

internal class TimeTableScreenPublishTimeTableReset(
    private val viewModel: TimeTableViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.resetTimeTablePublishResult()
    }
}
