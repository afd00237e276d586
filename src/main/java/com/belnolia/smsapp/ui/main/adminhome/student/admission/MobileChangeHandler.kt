/*
 * Copies each string it receives into the shared mobile state, replacing the previous value.
 */
package com.belnolia.smsapp.ui.main.adminhome.student.admission

import androidx.compose.runtime.MutableState

internal class MobileChangeHandler(
    private val sMobDelegate: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        sMobDelegate.value = it
    }
}
