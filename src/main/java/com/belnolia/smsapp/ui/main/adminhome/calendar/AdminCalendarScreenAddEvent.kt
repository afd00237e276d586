/*
 * Function object that passes a calendar item to addCalendarEvent, then flips the shared boolean.
 */
package com.belnolia.smsapp.ui.main.adminhome.calendar

import androidx.compose.runtime.MutableState

import com.belnolia.smsapp.data.models.calender.CalenderInfoItem

class AdminCalendarScreenAddEvent(private val viewModel: AdminCalendarViewModel, private val state: MutableState<Boolean>) : (CalenderInfoItem) -> Unit{
    override fun invoke(it: CalenderInfoItem) {
        viewModel.addCalendarEvent(it)
        // Negates instead of assigning, so each call reverses the previous one.
        state.value = !state.value
    }
}
