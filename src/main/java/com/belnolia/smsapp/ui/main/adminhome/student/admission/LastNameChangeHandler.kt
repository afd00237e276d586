/*
 * Function object that writes each edited last name, unchanged, into the state it was given.
 */
package com.belnolia.smsapp.ui.main.adminhome.student.admission

import androidx.compose.runtime.MutableState

class LastNameChangeHandler(
    private val sLname: MutableState<String>
): (String) -> Unit {
    override fun invoke(lname: String) {
        sLname.value = lname
    }
}
