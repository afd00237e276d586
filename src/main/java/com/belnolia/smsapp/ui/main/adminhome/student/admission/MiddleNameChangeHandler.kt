/*
 * Function object that writes each edited middle name, unchanged, into the state it was given.
 */
package com.belnolia.smsapp.ui.main.adminhome.student.admission

import androidx.compose.runtime.MutableState

class MiddleNameChangeHandler(
    private val sMname: MutableState<String>
): (String) -> Unit {
    override fun invoke(mname: String) {
        sMname.value = mname
    }
}
