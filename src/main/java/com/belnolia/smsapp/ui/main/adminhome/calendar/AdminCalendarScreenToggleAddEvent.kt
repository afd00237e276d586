/*
 * No-argument callback that negates the shared boolean on each call, so two calls restore it.
 */
package com.belnolia.smsapp.ui.main.adminhome.calendar

import androidx.compose.runtime.MutableState

class AdminCalendarScreenToggleAddEvent(private val state: MutableState<Boolean>) : () -> Unit{
    override fun invoke() {
        state.value = !state.value
    }
}
