/*
 * Holds three separate views of SMS templates, all fetched through the same repository call: the
 * full list loaded once when the view model is created, a list filtered by audience type, and the
 * single template picked by id. Each request first sets its flow to Loading and then to whatever
 * Resource the repository returns, so observers see progress and then the result. Changing the
 * audience cancels any pending filter or selection request and clears the selection. A new
 * selection cancels the previous one, so only the latest request of each kind is meant to write
 * its result.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.sms.smstemplate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.smstemplate.SMSTemplateItem
import com.belnolia.smsapp.data.models.adminsettings.smstemplate.TargettedAudiencelkp
import com.belnolia.smsapp.data.repo.notification.Notification

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class SMSTemplateViewModel @Inject constructor(
 private val repository: Notification): ViewModel(){

    /**
     * Null means no request has been made yet, which observers can tell apart from Loading.
     */
    private val _templateInfo: MutableStateFlow<Resource<ArrayList<SMSTemplateItem>>?> = MutableStateFlow(null)
    val templateInfo: StateFlow<Resource<ArrayList<SMSTemplateItem>>?>
        get() = _templateInfo

    private val _filteredtemplateInfo: MutableStateFlow<Resource<ArrayList<SMSTemplateItem>>?> = MutableStateFlow(null)
    val filteredtemplateInfo: StateFlow<Resource<ArrayList<SMSTemplateItem>>?>
        get() = _filteredtemplateInfo

    private val _selectedtemplateInfo: MutableStateFlow<Resource<ArrayList<SMSTemplateItem>>?> = MutableStateFlow(null)
    val selectedtemplateInfo: StateFlow<Resource<ArrayList<SMSTemplateItem>>?>
        get() = _selectedtemplateInfo

    private val _smsAudienceLookup: MutableStateFlow<Resource<TargettedAudiencelkp>?> = MutableStateFlow(null)
    val smsAudienceLookup: StateFlow<Resource<TargettedAudiencelkp>?>
        get() = _smsAudienceLookup

    init {
        init()
    }

    private fun init() = viewModelScope.launch{
        getTemplate()
    }

    private suspend fun getTemplate(){
        _templateInfo.value = Resource.Loading
        val response = repository.getSMSTemplate(
            templateID = null,
            targettedAudinec = null
        )
      _templateInfo.value = response
    }

    /**
     * Handles to the latest filter and selection requests, kept only so the next request can
     * cancel them; each is replaced by the job just launched.
     */
    private var filterJob: Job? = null
    private var selectJob: Job? = null

    fun filteredTemplateOnDropDpwnChnange(audienceTypeId: String): Job {
        filterJob?.cancel()
        // A selection still loading for the previous audience is cancelled too, otherwise it could
        // refill the selection that the new filter request clears.
        selectJob?.cancel()
        return viewModelScope.launch{
            templateDropDpwnChnageEvent(audienceTypeId)
        }.also { filterJob = it }
    }

    private suspend fun templateDropDpwnChnageEvent(audienceTypeId:String){
        // a new audience clears the current template selection
        _selectedtemplateInfo.value = null
        _filteredtemplateInfo.value = Resource.Loading
        val response = repository.getSMSTemplate(
            templateID = null,
            targettedAudinec = audienceTypeId
        )
        _filteredtemplateInfo.value = response
    }

    fun selectedTemplateInfo(templateId:String): Job {
        selectJob?.cancel()
        return viewModelScope.launch{
            selectedTemplateInfoOnEvent(templateId)
        }.also { selectJob = it }
    }

    private suspend fun selectedTemplateInfoOnEvent(templateId:String){
        // The filtered list is left untouched here, so the audience's template choices stay
        // available while one template loads.
        _selectedtemplateInfo.value = Resource.Loading
        val response = repository.getSMSTemplate(
            templateID = templateId,
            targettedAudinec = null
        )
        _selectedtemplateInfo.value = response
    }
}
