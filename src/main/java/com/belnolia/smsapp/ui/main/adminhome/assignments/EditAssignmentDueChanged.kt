/*
 * Joins the picked day, month and year strings into one due-date string kept in compose state.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments

import androidx.compose.runtime.MutableState

internal class EditAssignmentDueChanged(
    private val dueState: MutableState<String>
) : (String, String, String) -> Unit {
    /**
     * Parts are joined exactly as given, with no padding or validation.
     */
    override fun invoke(day: String, month: String, year: String) {
        // Stored as year-month-day
        dueState.value = "$year-$month-$day"
    }
}
