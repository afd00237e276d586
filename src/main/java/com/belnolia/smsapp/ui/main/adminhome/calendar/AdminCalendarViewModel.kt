/*
 * Holds the state for an admin calendar screen. Each action sets a StateFlow to Resource.Loading,
 * awaits a Notification call in viewModelScope, then publishes the Resource it returns. On
 * creation it loads the user session from UserPref and fetches the event list. Every create,
 * update or publish action fetches the list again once its own result is set. A null value in a
 * flow means nothing has been requested yet, or the result was cleared.
 */
package com.belnolia.smsapp.ui.main.adminhome.calendar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.lookup.LookupInfo
import com.belnolia.smsapp.data.models.auth.LocalData
import com.belnolia.smsapp.data.models.calender.CalenderInfoItem
import com.belnolia.smsapp.data.repo.auth.UserPref
import com.belnolia.smsapp.data.repo.notification.Notification
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AdminCalendarViewModel @Inject constructor(
    private val notification: Notification,

    private val prefrepository: UserPref
) : ViewModel() {


    /**
     * Set only when the session load succeeds; reading userSessionData earlier throws
     * UninitializedPropertyAccessException, so wait for Success on userInfoFromDataStore.
     */
    private lateinit var _userSessionData: LocalData
    val userSessionData get() = _userSessionData
    private val _userInfoFromDataStore: MutableStateFlow<Resource<LocalData>?> = MutableStateFlow(null)
    val userInfoFromDataStore: StateFlow<Resource<LocalData>?> = _userInfoFromDataStore

    private val _audienceLookup= MutableStateFlow<Resource<LookupInfo>?>(null)
    val audienceLookup:StateFlow<Resource<LookupInfo>?> = _audienceLookup
    private val _calendarEvents= MutableStateFlow<Resource<List<CalenderInfoItem>>?>(null)
    val calendarEvents = _calendarEvents
    private val _addCalendarEventResult= MutableStateFlow<Resource<Boolean>?>(null)
    val addCalendarEventResult = _addCalendarEventResult
    private val _updateCalendarEventResult= MutableStateFlow<Resource<Boolean>?>(null)
    val updateCalendarEventResult = _updateCalendarEventResult
    private val _publishUnpublishEventResult= MutableStateFlow<Resource<Boolean>?>(null)
    val publishUnpublishEventResult = _publishUnpublishEventResult
    init {

        // The session load and the event fetch below run as separate coroutines, so the events may
        // arrive before the session is known.
        viewModelScope.launch { getSesionData() }
        getCalendarEvents(null,null)



    }

    private suspend fun getSesionData(){
        _userInfoFromDataStore.value=Resource.Loading
        // Failure codes and message are copied into a new Failure, so collectors see them
        // unchanged.
        when(val response=prefrepository.GetUserSessionData()){
            is Resource.Failure -> _userInfoFromDataStore.value=Resource.Failure(response.errorCode,response.errorCodeDescription,response.errorMsgBody)
            Resource.Loading -> _userInfoFromDataStore.value=Resource.Loading
            is Resource.Success -> {
                _userInfoFromDataStore.value=Resource.Success(response.result)
                _userSessionData=response.result
            }
        }
    }
    /**
     * Returns the launched Job; the flow shows Loading first, so the old list is replaced until
     * the new response lands.
     */
    fun getCalendarEvents(eventid:String?,eventtype:String?)= viewModelScope.launch {
        _calendarEvents.value=Resource.Loading
        _calendarEvents.value = notification.getCalenderEvents(eventid,eventtype,false)
    }
    fun getAudienceLookUp()= viewModelScope.launch {
        _audienceLookup.value=Resource.Loading
        _audienceLookup.value=notification.getLookUp("TARGETTED_AUDIENCE")
    }

    fun addCalendarEvent(it: CalenderInfoItem)= viewModelScope.launch{
        _addCalendarEventResult.value=Resource.Loading
        _addCalendarEventResult.value=notification.createCalendarEvent(it)
        // Runs after the create result is published, whether it succeeded or failed.
        getCalendarEvents(null,null)

    }
    fun updateCalendarEvent(it: CalenderInfoItem)= viewModelScope.launch{
        _updateCalendarEventResult.value=Resource.Loading
        _updateCalendarEventResult.value=notification.updateCalendarEvent(it)
        getCalendarEvents(null,null)

    }
    fun publishUnpublish(id:Int,publishflag:Boolean,action:String)= viewModelScope.launch{
        _publishUnpublishEventResult.value=Resource.Loading
        // the last two flags keep their defaults
        _publishUnpublishEventResult.value=notification.publishUnpublish(id,publishflag,action,false)
        getCalendarEvents(null,null)
    }
    fun resetAddCalendarEventResult(){
        // Null is the flow's initial value; since a StateFlow replays its latest value, clearing
        // it stops a recreated collector from handling the same result twice.
        _addCalendarEventResult.value=null
    }

}
