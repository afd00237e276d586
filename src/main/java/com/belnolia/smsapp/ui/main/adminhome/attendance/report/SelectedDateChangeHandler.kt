/*
 * Stores a newly selected date in shared Compose state, then asks the view model for that date's
 * attendance reports.
 */
package com.belnolia.smsapp.ui.main.adminhome.attendance.report

import androidx.compose.runtime.MutableState

import com.belnolia.smsapp.ui.main.adminhome.attendance.AttendanceViewModel

internal class SelectedDateChangeHandler(
    private val viewModel: AttendanceViewModel,
    private val selectedDate: MutableState<String>,
) : (String) -> Unit {

    override fun invoke(it: String) {
        selectedDate.value = it
        viewModel.getAttendanceAPReports(selectedDate.value, 0)
    }
}
