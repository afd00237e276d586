/*
 * Joins the three picked date parts into a single dash-separated string in the state, keeping each
 * part exactly as passed, so a one-digit month or day stays one digit.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.detail

import androidx.compose.runtime.MutableState

private class DobSelector(private val dobState: MutableState<String>) :
    (String, String, String) -> Unit {
    override fun invoke(date: String, month: String, year: String) {
        // Stored as year-month-day
        val dob = "$year-$month-$date"
        dobState.value = dob
    }
}
