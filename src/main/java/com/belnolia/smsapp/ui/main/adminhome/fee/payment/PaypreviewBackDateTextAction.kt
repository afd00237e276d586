/*
 * Text-change callback that stores each new string as the back date, replacing the earlier value.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.payment

import androidx.compose.runtime.MutableState

internal class PaypreviewBackDateTextAction(
    private val payBackDate: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        payBackDate.value = it
    }
}
