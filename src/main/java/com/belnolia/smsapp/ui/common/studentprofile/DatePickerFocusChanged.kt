/*
 * Focus callback that raises the shared date-picker flag when focus arrives; losing focus leaves
 * the flag unchanged.
 */
package com.belnolia.smsapp.ui.common.studentprofile

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

class DatePickerFocusChanged(private val isDatePickerHasFocus: MutableState<Boolean>): (FocusState) -> Unit {
    override fun invoke(it: FocusState) {
        if (it.hasFocus) {
            isDatePickerHasFocus.value = true
        }
    }
}
