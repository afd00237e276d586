/*
 * Copies each AlterMobile text edit unchanged into the shared Compose state, replacing the
 * previous value.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.detail

import androidx.compose.runtime.MutableState

internal class AlterMobileChangeHandler(private val alterMobileState: MutableState<String>) :
    (String) -> Unit {
    override fun invoke(it: String) {
        alterMobileState.value = it
    }
}
