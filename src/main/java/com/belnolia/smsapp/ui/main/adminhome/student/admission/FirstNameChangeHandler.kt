/*
 * Function object that writes each edited first name, unchanged, into the state it was given.
 */
package com.belnolia.smsapp.ui.main.adminhome.student.admission

import androidx.compose.runtime.MutableState

class FirstNameChangeHandler(
    private val sFname: MutableState<String>
): (String) -> Unit {
    override fun invoke(fname: String) {
        sFname.value = fname
    }
}
