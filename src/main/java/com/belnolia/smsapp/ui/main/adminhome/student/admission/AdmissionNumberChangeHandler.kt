/*
 * Function object that writes each edited admission number, unchanged, into the state it was
 * given.
 */
package com.belnolia.smsapp.ui.main.adminhome.student.admission

import androidx.compose.runtime.MutableState

class AdmissionNumberChangeHandler(
    private val sAdmNo: MutableState<String>
): (String) -> Unit {
    override fun invoke(num: String) {
        sAdmNo.value = num
    }
}
