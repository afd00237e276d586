/*
 * Copies each string it receives into the shared Aadhar state, replacing the previous value.
 */
package com.belnolia.smsapp.ui.main.adminhome.student.admission

import androidx.compose.runtime.MutableState

internal class AadharChangeHandler(
    private val sAadharDelegate: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        sAadharDelegate.value = it
    }
}
