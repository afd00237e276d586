/*
 * Joins the picked date parts in year-month-date order, as given and unpadded, and stores that
 * string in shared state.
 */
package com.belnolia.smsapp.ui.main.adminhome.student.admission

import androidx.compose.runtime.MutableState

internal class DobPickedHandler(
    private val sDOBDelegate: MutableState<String>,
) : (String, String, String) -> Unit {
    override fun invoke(date: String, month: String, year: String) {
        sDOBDelegate.value = "$year-$month-$date"
    }
}
