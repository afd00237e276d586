/*
 * Stores a picked date in the due-date state as year-month-day text with the parts joined as
 * given, so day 5, month 3, year 2024 gives 2024-3-5.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments.create

import androidx.compose.runtime.MutableState

internal class DueDateSelectedHandler(
    private val asDueDate: MutableState<String>,
) : Function3<String, String, String, Unit> {
    override fun invoke(day: String, month: String, year: String) {
        AssignmentCreateFormState.setAsDueDate(asDueDate, "$year-$month-$day")
    }
}
