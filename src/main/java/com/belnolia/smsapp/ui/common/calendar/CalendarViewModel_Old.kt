/*
 * Loads calendar events into a read-only StateFlow of ArrayList, using a two-argument repository
 * call. At construction, init launches one coroutine on viewModelScope, which runs the private
 * suspend loader with null filters. No public method refreshes the list.
 */
package com.belnolia.smsapp.ui.common.calendar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.calender.CalenderInfoItem
import com.belnolia.smsapp.data.repo.notification.Notification
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class CalendarViewModel_Old @Inject constructor(
    private val notificationRepo: Notification
): ViewModel() {
    private val _calenderEventList =MutableStateFlow<Resource<ArrayList<CalenderInfoItem>>?>(null)
    /**
     * The same flow as _calenderEventList, exposed as StateFlow so that outside code can only read
     * it.
     */
    val calenderEventList: StateFlow<Resource<ArrayList<CalenderInfoItem>>?> = _calenderEventList
    init {
        init()
    }

    private fun init()=viewModelScope.launch {
        getCalenederEventList(null,null)
    }

    /**
     * Runs inside the caller's coroutine. Loading is set before awaiting the repository, so
     * observers see progress first.
     */
    private suspend fun getCalenederEventList(eventid:String?, eventTypeId:String?){
        _calenderEventList.value=Resource.Loading
        _calenderEventList.value= notificationRepo.getCalenderEvents(eventid, eventTypeId)
    }
}
