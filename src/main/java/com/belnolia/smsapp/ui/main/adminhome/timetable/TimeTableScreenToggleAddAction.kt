/*
 * Callback that flips a shared Boolean MutableState each time it is invoked, so false becomes true
 * and true becomes false.
 */
package com.belnolia.smsapp.ui.main.adminhome.timetable

import androidx.compose.runtime.MutableState

private class TimeTableScreenToggleAddAction(
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        state.value = !state.value
    }
}
