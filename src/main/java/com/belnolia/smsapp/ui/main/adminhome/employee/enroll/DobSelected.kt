/*
 * Date-picker callback that joins day, month and year strings into one date-of-birth value.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.enroll

import androidx.compose.runtime.MutableState

internal class DobSelected(private val eDOB: MutableState<String>):
    (String, String, String) -> Unit {
    /**
     * Parts are joined as given, without padding: date 5, month 3, year 1990 gives "1990-3-5".
     */
    override fun invoke(date: String, month: String, year: String) {
        // Stored as year-month-day
        eDOB.value = "$year-$month-$date"
    }
}
