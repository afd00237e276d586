/*
 * Holds the form state and server results for composing and sending an SMS, exposing each result
 * as a nullable StateFlow of Resource that goes Loading and then the repository's answer.
 * Construction loads the audience lookup and then all templates in one coroutine. Picking an
 * audience cancels pending template jobs and fetches templates for that audience, and picking a
 * template fetches it by id. The shared smsTransactionDTO is filled by the UI and by addClassitem
 * and addSectionitem (class first, then section), checked by validateTransactionPayload and posted
 * by addSMSTransaction.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.sms.sendsms

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.classInfo.ClassInfoItem
import com.belnolia.smsapp.data.models.adminsettings.classInfo.Section
import com.belnolia.smsapp.data.models.adminsettings.lookup.LookupInfo
import com.belnolia.smsapp.data.models.adminsettings.smstemplate.SMSTemplateItem
import com.belnolia.smsapp.data.models.smsreport.SMSTransaction
import com.belnolia.smsapp.data.repo.classsection.ClassSection
import com.belnolia.smsapp.data.repo.notification.Notification

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class SendSMSViewModel @Inject constructor(
    private val repositorysms: Notification,
    private val repositoryClass: ClassSection
) :
    ViewModel() {

    /**
     * Mutated in place by the add methods, so those edits do not make the StateFlow emit; only
     * reassigning value, as resetSMSTransactionPayload does, notifies collectors.
     */
    val smsTransactionDTO: MutableStateFlow<SMSTransaction> = MutableStateFlow(
        SMSTransaction(
            isnewsmstext = false,
            newsmstext = ""
        )
    )
    val isNewSMSText: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val _areInputsValid = MutableStateFlow(false)
    val areInputsValid: StateFlow<Boolean> = _areInputsValid

    /**
     * Null means no send has been attempted yet, which lets observers tell the idle state apart
     * from Loading.
     */
    private val _smsTransactionResponse =
        MutableStateFlow<Resource<Boolean>?>(null)
    val smsTransactionResponse: StateFlow<Resource<Boolean>?> = _smsTransactionResponse


    private val _smsAudienceLookup =
        MutableStateFlow<Resource<LookupInfo>?>(null)
    val smsAudienceLookup: StateFlow<Resource<LookupInfo>?> = _smsAudienceLookup


    private val _templateInfo =
        MutableStateFlow<Resource<ArrayList<SMSTemplateItem>>?>(null)
    val templateInfo: StateFlow<Resource<ArrayList<SMSTemplateItem>>?> = _templateInfo


    /**
     * Templates for the currently chosen audience, kept apart from templateInfo, which holds the
     * list loaded at start-up.
     */
    private val _filteredtemplateInfo =
        MutableStateFlow<Resource<ArrayList<SMSTemplateItem>>?>(null)
    val filteredtemplateInfo: StateFlow<Resource<ArrayList<SMSTemplateItem>>?> = _filteredtemplateInfo

    private val _selectedtemplateInfo =
        MutableStateFlow<Resource<ArrayList<SMSTemplateItem>>?>(null)
    val selectedtemplateInfo: StateFlow<Resource<ArrayList<SMSTemplateItem>>?> = _selectedtemplateInfo


    private val _classList =
        MutableStateFlow<Resource<ArrayList<ClassInfoItem>>?>(null)
    val classList: StateFlow<Resource<ArrayList<ClassInfoItem>>?> = _classList






    init {
        init()
    }

    /**
     * Replaces classmapping with a list holding only classItem, because clear() drops the
     * placeholder before the add.
     */
    fun addClassitem(classItem: ClassInfoItem) {
        val listOfClass: MutableList<ClassInfoItem> = mutableListOf(
            ClassInfoItem(
                0,
                "",
                0,
                "",
                false,
                0,
                null,
                0,
                0,
                "",
                ""
            )
        )
        listOfClass.clear();
        listOfClass.add(0, classItem)
        smsTransactionDTO.value.classmapping = listOfClass
    }

    fun addSectionitem(sectionItem: Section) {
        val listOfSection: MutableList<Section> = mutableListOf(
            Section(
                0,
                "",
                false,
                0,
                0,
                "",
                0,
                "",
                0,
                0,
                null,
                "",
            )
        )
        listOfSection.clear();
        listOfSection.add(0, sectionItem)
        // The safe calls only skip a null classmapping; an empty mapping makes get(0) throw, so
        // addClassitem must run first.
        smsTransactionDTO.value.classmapping?.get(0)?.section =
            listOfSection
    }

    /**
     * Text is trimmed first, so whitespace counts as empty: audience " 3 ", template "",
     * isnewsmstext true, newsmstext "Hi" passes through the second branch, while newsmstext "  "
     * gives false.
     */
    fun validateTransactionPayload(): Unit {
        //Valid when an audience is chosen together with either a template or a new SMS text
        if (smsTransactionDTO.value.audiencetypeid.trim().isNotEmpty() && smsTransactionDTO.value.templateid.trim().isNotEmpty())
            _areInputsValid.value = true
        else if (smsTransactionDTO.value.audiencetypeid.trim().isNotEmpty() && smsTransactionDTO.value.isnewsmstext && smsTransactionDTO.value.newsmstext.trim().isNotEmpty())
            _areInputsValid.value = true
        else
            _areInputsValid.value = false

    }

    fun resetSMSTransactionPayload() {
        _areInputsValid.value = false
        // A fresh object is assigned, so collectors do see the reset.
        smsTransactionDTO.value = SMSTransaction()
    }

    /**
     * Each call starts its own coroutine with no cancellation, so repeated taps can send more than
     * once.
     */
    fun addSMSTransaction() = viewModelScope.launch {
        _smsTransactionResponse.value = Resource.Loading
        _smsTransactionResponse.value = repositorysms.addSMSTransaction(smsTransactionDTO.value)
    }

    /**
     * Runs sequentially, so templates are requested only after the audience lookup has returned.
     */
    private fun init() = viewModelScope.launch {
        getSmsAudienceLookUp()
        getTemplate()

    }

    private suspend fun getTemplate() {
        _templateInfo.value = Resource.Loading
        _templateInfo.value = repositorysms.getSMSTemplate(null, null)

    }

    /**
     * Public way to reload the audience lookup, for example after a failed start-up load.
     */
    fun getSmsAudienceLkp() = viewModelScope.launch {

        getSmsAudienceLookUp()
    }

    private suspend fun getSmsAudienceLookUp() {
        _smsAudienceLookup.value = Resource.Loading
        _smsAudienceLookup.value =
            repositorysms.getLookUp("TARGETTED_AUDIENCE")

    }

    private var filterJob: Job? = null
    private var selectJob: Job? = null

    /**
     * Cancelling both jobs keeps a late answer for the previous audience, or a selection made
     * under it, from overwriting the new state; the returned Job is also kept in filterJob.
     */
    fun filteredTemplateOnDropDpwnChnange(audienceTypeId: String): Job {
        filterJob?.cancel()
        selectJob?.cancel()
        return viewModelScope.launch {
            templateDropDpwnChnageEvent(audienceTypeId)
        }.also { filterJob = it }
    }

    private suspend fun templateDropDpwnChnageEvent(audienceTypeId: String) {
        //Reset the selected template info
        _selectedtemplateInfo.value = null
        _filteredtemplateInfo.value = Resource.Loading
        _filteredtemplateInfo.value = repositorysms.getSMSTemplate(null, audienceTypeId)

    }

    /**
     * Only an earlier selection is cancelled, so a running audience filter still completes.
     */
    fun selectedTemplateInfo(templateId: String): Job {
        selectJob?.cancel()
        return viewModelScope.launch {
            selectedTemplateInfoOnEvent(templateId)
        }.also { selectJob = it }
    }

    private suspend fun selectedTemplateInfoOnEvent(templateId: String) {

        _selectedtemplateInfo.value = Resource.Loading
        _selectedtemplateInfo.value = repositorysms.getSMSTemplate(templateId, null)
    }

    /**
     * Suspends rather than launching, so the caller supplies the coroutine scope and its
     * cancellation.
     */
    suspend fun getClassDetails() {
        _classList.value = Resource.Loading
        _classList.value = repositoryClass.getClasswithSection(null, true, true)

    }

    fun resetClassDetails() {
        _classList.value = null

    }

    /**
     * single() throws if no class or more than one class has this webappid, so the id must come
     * from classarray.
     */
    fun getSingleClass(classId: String, classarray: ArrayList<ClassInfoItem>): ClassInfoItem {
        return classarray.filter { it.webappid == classId }.single()
    }

    /**
     * Same rule as getSingleClass: exactly one section must match sectionID or single() throws.
     */
    fun getSingleSection(sectionID: String, sectionList: List<Section>): Section {
        return sectionList.filter { it.webappid == sectionID }.single()
    }

}
