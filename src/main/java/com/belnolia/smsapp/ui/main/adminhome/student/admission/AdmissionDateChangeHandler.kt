/*
 * Stores a picked day, month and year in the admission date state as year-month-day,
 * hyphen-joined, unpadded and unchecked.
 */
package com.belnolia.smsapp.ui.main.adminhome.student.admission

import androidx.compose.runtime.MutableState

class AdmissionDateChangeHandler(
    private val sAdmDate: MutableState<String>
): (String, String, String) ->Unit {
    override fun invoke(day: String, month: String, year: String) {
        val date = "${year}-${month}-${day}"
        sAdmDate.value = date
    }
}
