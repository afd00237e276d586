/*
 * Builds a day-month-year label from the date a DatePicker reports and stores it in the shared
 * selection state. It then flips the shared open flag and passes the three parts to the callback
 * as unpadded strings.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.enroll

import android.widget.DatePicker

import androidx.compose.runtime.MutableState

private class DatePickerDropDownSelect(
    private val onSelected: (day: String, month: String, year: String) -> Unit,
    private val mSelState: MutableState<String>,
    private val isDropDownOpenState: MutableState<Boolean>
): (DatePicker, Int, Int, Int) -> Unit {
    override fun invoke(picker: DatePicker, year: Int, month: Int, day: Int) {
        // DatePicker reports months zero-based
        val actualMonth = month + 1
        mSelState.value = "$day-$actualMonth-$year"
        // Flipping rather than clearing means this closes the dropdown only if it was open when
        // the date was set.
        isDropDownOpenState.value = !isDropDownOpenState.value
        onSelected(day.toString(), actualMonth.toString(), year.toString())
    }
}
