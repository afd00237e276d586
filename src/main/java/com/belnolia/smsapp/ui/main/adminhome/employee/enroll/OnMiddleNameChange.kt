/*
 * Writes every text change into mnameState as is, so an empty string clears it.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.enroll

import androidx.compose.runtime.MutableState

class OnMiddleNameChange(private val mnameState: MutableState<String>): (String) -> Unit {
    override fun invoke(it: String) {
        mnameState.value = it
    }

}
