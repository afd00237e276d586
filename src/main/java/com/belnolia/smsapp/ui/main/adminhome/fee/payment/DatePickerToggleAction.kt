/*
 * Flips the date picker visibility flag on each call, so two calls restore the original state.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.payment

import androidx.compose.runtime.MutableState

internal class DatePickerToggleAction(
    private val isDatePickerShow: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isDatePickerShow.value = !isDatePickerShow.value
    }
}
