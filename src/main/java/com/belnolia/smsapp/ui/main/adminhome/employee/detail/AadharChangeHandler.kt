/*
 * Writes each new Aadhar text into the shared Compose state as typed, with no trimming or
 * validation.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.detail

import androidx.compose.runtime.MutableState

internal class AadharChangeHandler(private val aadharState: MutableState<String>) :
    (String) -> Unit {
    override fun invoke(it: String) {
        aadharState.value = it
    }
}
