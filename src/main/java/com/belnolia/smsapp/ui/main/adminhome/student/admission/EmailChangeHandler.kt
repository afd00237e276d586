/*
 * Copies each string it receives into the shared email state, replacing the previous value.
 */
package com.belnolia.smsapp.ui.main.adminhome.student.admission

import androidx.compose.runtime.MutableState

internal class EmailChangeHandler(
    private val sEmailDelegate: MutableState<String>,
) : (String) -> Unit {

    override fun invoke(it: String) {
        sEmailDelegate.value = it
    }
}
