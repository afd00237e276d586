/*
 * Callback that copies each new email text into the shared mutable state.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.enroll

import androidx.compose.runtime.MutableState

internal class EmailChanged(private val eEmail: MutableState<String>): (String) -> Unit {
    override fun invoke(it: String) {
        eEmail.value = it
    }
}
