/*
 * Holds the calendar events shown in the UI as a flow and fetches them through the injected
 * Notification repository. Construction starts a fetch with no event id or type filter. Each fetch
 * sets Loading, then replaces it with whatever the repository returns.
 */
package com.belnolia.smsapp.ui.common.calendar

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.calender.CalenderInfoItem
import com.belnolia.smsapp.data.repo.notification.Notification
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class CalendarViewModel @Inject constructor(private val notification: Notification): ViewModel() {
    val session: MutableState<String> = mutableStateOf("2024-2025")

    /**
     * Stays null until the first fetch writes Loading.
     */
    private val _calendarEvents = MutableStateFlow<Resource<List<CalenderInfoItem>>?>(null)
    val calendarEvents: MutableStateFlow<Resource<List<CalenderInfoItem>>?>
        get() = _calendarEvents

    init {
        getCalendarEvents(eventid = null, eventtype = null)
    }


    /**
     * Returns the launched Job. Repeated calls each start their own coroutine, so the one that
     * finishes last sets the final value.
     */
    fun getCalendarEvents(eventid:String?, eventtype: String?)= viewModelScope.launch {
        _calendarEvents.value = Resource.Loading
        _calendarEvents.value = notification.getCalenderEvents(eventid, eventtype, true)
    }
}
