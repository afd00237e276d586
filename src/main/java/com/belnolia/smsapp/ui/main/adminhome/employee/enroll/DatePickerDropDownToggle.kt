/*
 * Flips the shared open flag on each call, so one instance both opens and closes.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.enroll

import androidx.compose.runtime.MutableState

private class DatePickerDropDownToggle(private val isDropDownOpenState: MutableState<Boolean>) : () -> Unit{
    override fun invoke() {
        isDropDownOpenState.value = !isDropDownOpenState.value
    }
}
