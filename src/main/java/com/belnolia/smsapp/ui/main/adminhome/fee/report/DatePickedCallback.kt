/*
 * Writes a picked date into two text states, one day-month-year and one year-month-day.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report

import android.widget.DatePicker
import androidx.compose.runtime.MutableState

private class DatePickedCallback(
    private val date: MutableState<String>,
    private val datetobepassed: MutableState<String>
) : (DatePicker, Int, Int, Int) -> Unit {
    override fun invoke(picker: DatePicker, year: Int, month: Int, day: Int) {
        // DatePicker months are zero-based
        val monthOfYear = month + 1
        // Parts are not zero-padded: day 5, month index 2 gives 5-3-year.
        date.value = "$day-$monthOfYear-$year"
        datetobepassed.value = "$year-$monthOfYear-$day"
    }
}
