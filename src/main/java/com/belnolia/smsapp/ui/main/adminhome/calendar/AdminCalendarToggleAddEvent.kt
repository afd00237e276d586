/*
 * Flips a shared Boolean state on each call, usable wherever a no-argument callback is expected.
 */
package com.belnolia.smsapp.ui.main.adminhome.calendar

import androidx.compose.runtime.MutableState

class AdminCalendarToggleAddEvent(
    private val isAddEvent: MutableState<Boolean>
): ()->Unit {
    override fun invoke() {
        isAddEvent.value = !isAddEvent.value
    }
}
