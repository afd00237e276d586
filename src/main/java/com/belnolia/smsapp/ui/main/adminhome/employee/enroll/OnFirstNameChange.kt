/*
 * Copies each new text value straight into fnameState, with no trimming or checks.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.enroll

import androidx.compose.runtime.MutableState

class OnFirstNameChange(private val fnameState: MutableState<String>): (String) -> Unit {
    override fun invoke(it: String) {
        fnameState.value = it
    }

}
