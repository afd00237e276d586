/*
 * Writes picker day, month and year into shared state as year-month-day, joining the strings
 * unchanged with dashes.
 */
package com.belnolia.smsapp.ui.main.employeehome.attendance.report

import androidx.compose.runtime.MutableState

private class FormatSelectedDate(
    val selectedDate: MutableState<String>
): (String, String, String) -> Unit {
    override fun invoke(day: String, month: String, year: String) {
        selectedDate.value = "$year-$month-$day"
    }
}
