/*
 * Writes each PAN text edit into the shared Compose state as entered, with no formatting.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.detail

import androidx.compose.runtime.MutableState

internal class PanChangeHandler(private val panState: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        panState.value = it
    }
}
