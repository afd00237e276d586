/*
 * Writes the picked date into joinDateState as "year-month-day", joining the three strings as
 * given, without padding.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.enroll

import androidx.compose.runtime.MutableState

class OnDatePicked(private val joinDateState: MutableState<String>) : (String, String, String) -> Unit {
    override fun invoke(day: String, month: String, year: String) {
        joinDateState.value = "$year-$month-$day"
    }

}
