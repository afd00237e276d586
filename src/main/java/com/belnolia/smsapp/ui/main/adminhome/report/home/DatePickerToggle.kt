/*
 * Each invocation flips the shared Compose boolean state, so calls alternate it between true and
 * false.
 */
package com.belnolia.smsapp.ui.main.adminhome.report.home

import androidx.compose.runtime.MutableState

class DatePickerToggle(private val isDatePickerShow: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        isDatePickerShow.apply { value = !value }
    }
}
