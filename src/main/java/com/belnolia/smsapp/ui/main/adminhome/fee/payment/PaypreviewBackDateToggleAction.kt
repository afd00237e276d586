/*
 * Back-date checkbox callback. It ignores the checked argument, flips the stored flag itself and
 * clears any entered back date to an empty string.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.payment

import androidx.compose.runtime.MutableState

internal class PaypreviewBackDateToggleAction(
    private val isBackDateChecked: MutableState<Boolean>,
    private val payBackDate: MutableState<String>,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        isBackDateChecked.value = !isBackDateChecked.value
        payBackDate.value = ""
    }
}
