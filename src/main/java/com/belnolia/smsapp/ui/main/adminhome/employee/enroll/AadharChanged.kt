/*
 * Callback that copies each new Aadhar text into the shared mutable state.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.enroll

import androidx.compose.runtime.MutableState

internal class AadharChanged(private val eAadhar: MutableState<String>): (String) -> Unit {
    override fun invoke(it: String) {
        eAadhar.value = it
    }
}
