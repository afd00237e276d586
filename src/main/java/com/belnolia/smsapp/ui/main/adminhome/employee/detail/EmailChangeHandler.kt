/*
 * Writes each email text edit into the shared Compose state exactly as entered, without any format
 * check.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.detail

import androidx.compose.runtime.MutableState

internal class EmailChangeHandler(private val emailState: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        emailState.value = it
    }
}
