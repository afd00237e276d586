/*
 * Stores a chosen filter date in the shared state, then asks the view model for attendance reports
 * for that date, passing 0 as the second argument.
 */
package com.belnolia.smsapp.ui.main.employeehome.attendance.report

import androidx.compose.runtime.MutableState

import com.belnolia.smsapp.ui.main.employeehome.attendance.AttendanceViewModel

private class DateSelectedHandler(
    val viewModel: AttendanceViewModel,
    val selectedDate: MutableState<String>
): (String) -> Unit {
    override fun invoke(it: String) {
        selectedDate.value = it
        viewModel.getAttendanceAPReports(selectedDate.value, 0)
    }
}
