/*
 * Holds the state for a screen that lists, adds and edits subjects and their group mappings, using
 * subject, lookup and user-preference repositories. Each operation publishes to its own StateFlow,
 * which starts at null, is set to Resource.Loading, and then takes the repository's result.
 * Construction loads the session data first, then the subject list and the two subject lookups.
 * Mapping lists, adds and updates run only when the screen calls them.
 */
package com.belnolia.smsapp.ui.main.adminhome.subjectandgroup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.lookup.LookupInfo
import com.belnolia.smsapp.data.models.adminsettings.subject.SubjectInfoItem
import com.belnolia.smsapp.data.models.adminsettings.subjectmapping.SubjectMappingItem
import com.belnolia.smsapp.data.models.auth.LocalData
import com.belnolia.smsapp.data.repo.adminsettings.Lookup
import com.belnolia.smsapp.data.repo.auth.UserPref
import com.belnolia.smsapp.data.repo.subject.Subject
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SubjectGroupViewModel @Inject constructor(
    private val subjectRepo: Subject,
    private val lookupRepo:Lookup,
    private val prefrepository: UserPref,

):ViewModel() {


    /**
     * Set only when the session load succeeds; because it is lateinit, reading userSessionData
     * before then throws UninitializedPropertyAccessException.
     */
    private lateinit var _userSessionData: LocalData
    val userSessionData: LocalData
        get() = _userSessionData




    private val _userInfoFromDataStore: MutableStateFlow<Resource<LocalData>?> =
        MutableStateFlow(null)
    val userInfoFromDataStore: StateFlow<Resource<LocalData>?> = _userInfoFromDataStore




    private val _subjectList =
        MutableStateFlow<Resource<ArrayList<SubjectInfoItem>>?>(null)
    val subjectList: StateFlow<Resource<ArrayList<SubjectInfoItem>>?> =_subjectList

    private val _subjectGroupList =
        MutableStateFlow<Resource<ArrayList<SubjectMappingItem>>?>(null)
    val subjectGroupList: StateFlow<Resource<ArrayList<SubjectMappingItem>>?> =_subjectGroupList



    private val _lookupSubCategory: MutableStateFlow<Resource<LookupInfo>?> =
        MutableStateFlow(null)
    val lookupSubCategory: StateFlow<Resource<LookupInfo>?> = _lookupSubCategory

    private val _lookupSubType: MutableStateFlow<Resource<LookupInfo>?> =
        MutableStateFlow(null)
    val lookupSubType: StateFlow<Resource<LookupInfo>?> = _lookupSubType


    init {
        init()
    }

    /**
     * Session data is awaited first because getSesionData suspends. getSubjectList launches its
     * own coroutine, so the subject list loads alongside the two lookups, which run one after the
     * other.
     */
    fun init() = viewModelScope.launch {
        getSesionData()

        getSubjectList(null)
        getSubCatLookup("SUBJECT_CAT")
        getSubTypeLookup("SUBJECT_TYPE")
    }



    private suspend fun getSesionData(){
        _userInfoFromDataStore.value = Resource.Loading
        val result = prefrepository.GetUserSessionData()
        // A failure is rebuilt with the same code, description and body, and in that case the
        // lateinit field stays unset.
        when(result){
            is Resource.Success ->{
                 _userInfoFromDataStore.value= Resource.Success(result.result)
                 _userSessionData = result.result
            }
            is Resource.Loading -> _userInfoFromDataStore.value= Resource.Loading
            is Resource.Failure ->{
                _userInfoFromDataStore.value= Resource.Failure(
                    result.errorCode,
                    result.errorCodeDescription,
                    result.errorMsgBody,
                )
            }
        }
    }

    /**
     * A null subjectId is passed unchanged to the repository. Each call launches a new coroutine,
     * so overlapping calls can finish in any order and the last one to finish sets the value.
     */
    fun getSubjectList(subjectId:String?) = viewModelScope.launch {
        _subjectList.value = Resource.Loading
        _subjectList.value= subjectRepo.getSubject(subjectId)
    }

    /**
     * Only the screen calls this, never init; any of the three filters may be null and is
     * forwarded as is.
     */
    fun getSubjectMappingList(groupid:String?,classid:String?,sectionid:String?)= viewModelScope.launch {
        _subjectGroupList.value = Resource.Loading
        _subjectGroupList.value = subjectRepo.getSubjectMapping(groupid,classid,sectionid)
    }

    /**
     * Both lookups use the same repository call and differ only in the filter and the target flow;
     * init passes SUBJECT_CAT here and SUBJECT_TYPE to getSubTypeLookup.
     */
    private suspend fun getSubCatLookup(filter:String){
        _lookupSubCategory.value = Resource.Loading
        _lookupSubCategory.value= lookupRepo.getLookUp(filter)
    }
    private suspend fun getSubTypeLookup(filter:String){
        _lookupSubType.value = Resource.Loading
        _lookupSubType.value= lookupRepo.getLookUp(filter)
    }

    private val _subjectAddResult = MutableStateFlow<Resource<Boolean>?>(null)
    val subjectAddResult: MutableStateFlow<Resource<Boolean>?>
        get() = _subjectAddResult

    private val _subjectUpdateResult = MutableStateFlow<Resource<Boolean>?>(null)
    val subjectUpdateResult: MutableStateFlow<Resource<Boolean>?>
        get() = _subjectUpdateResult

    fun addSubject(subInfo: SubjectInfoItem) = viewModelScope.launch {
        _subjectAddResult.value = Resource.Loading
        _subjectAddResult.value = subjectRepo.addSubject(subInfo)
    }

    /**
     * Sets the flow back to null, its idle value, so a new collector does not see a result that
     * was already handled; resetSubjectUpdateResult does the same for updates.
     */
    fun resetSubjectAddResult() {
        _subjectAddResult.value = null
    }

    fun updateSubject(subInfo: SubjectInfoItem) = viewModelScope.launch {
        _subjectUpdateResult.value = Resource.Loading
        _subjectUpdateResult.value = subjectRepo.updateSubject(subInfo)
    }

    fun resetSubjectUpdateResult() {
        _subjectUpdateResult.value = null
    }

}
