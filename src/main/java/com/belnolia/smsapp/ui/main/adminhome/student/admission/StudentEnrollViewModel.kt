/*
 * ViewModel for the student admission screen. It loads the data the form needs (the session,
 * admission settings, classes with sections, castes, religions and lookups) and submits a new
 * student. Each loader publishes Loading into its own StateFlow and then whatever Resource the
 * repository returns. The constructor starts every loader at once, so each list arrives on its own
 * and in no fixed order. A submission result stays in studentsAdmission until
 * resetStudentAddResult clears it.
 */
package com.belnolia.smsapp.ui.main.adminhome.student.admission

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.admission.AdmissionConfig
import com.belnolia.smsapp.data.models.adminsettings.caste.CasteInfoItem
import com.belnolia.smsapp.data.models.adminsettings.classInfo.ClassInfoItem
import com.belnolia.smsapp.data.models.adminsettings.lookup.LookupInfo
import com.belnolia.smsapp.data.models.adminsettings.religion.ReligionInfoItem
import com.belnolia.smsapp.data.models.auth.LocalData
import com.belnolia.smsapp.data.models.student.StudentAdmission
import com.belnolia.smsapp.data.models.student.StudentAdmissionRes
import com.belnolia.smsapp.data.repo.adminsettings.Admission
import com.belnolia.smsapp.data.repo.adminsettings.Caste
import com.belnolia.smsapp.data.repo.adminsettings.Lookup
import com.belnolia.smsapp.data.repo.adminsettings.Religion
import com.belnolia.smsapp.data.repo.auth.UserPref
import com.belnolia.smsapp.data.repo.classsection.ClassSection
import com.belnolia.smsapp.data.repo.student.Student
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

class StudentEnrollViewModel @Inject constructor(
    private val repositoryStudent: Student,
    private val repositoryClass: ClassSection,
    private val religion: Religion,
    private val lookup: Lookup,
    private val caste: Caste,
    private val prefrepository: UserPref,
    private val admission:Admission

) : ViewModel() {
    /**
     * Assigned only in the Success branch of getSessionData. Reading it before that, or after a
     * Failure, throws UninitializedPropertyAccessException.
     */
    private lateinit var _userSessionData: LocalData
    private val _userInfoFromDataStore = MutableStateFlow<Resource<LocalData>?>(null)
    val userInfoFromDataStore: StateFlow<Resource<LocalData>?> = _userInfoFromDataStore

    // getAdmission setting
    private val _admissionSetting = MutableStateFlow<Resource<AdmissionConfig>?>(null)
    // Getter renamed so it does not clash with the getAdmissionSetting() loader below
    @get:JvmName("getAdmissionSetting_2")
    val admissionSetting: MutableStateFlow<Resource<AdmissionConfig>?> = _admissionSetting
    /**
     * Setting Loading first lets observers show progress while the repository call suspends. The
     * returned Job lets a caller wait for or cancel the reload.
     */
    fun getAdmissionSetting(): Job {
        return viewModelScope.launch {
            _admissionSetting.value = Resource.Loading
            _admissionSetting.value = admission.getAdmissionSettings()
        }
    }
    // StudentAdmission
    private val _studentsAdmission = MutableStateFlow<Resource<StudentAdmissionRes>?>(null)
    /**
     * Null means no submission is pending or shown. Loading, Success or Failure belong to the
     * latest enrollStudent call.
     */
    val studentsAdmission: StateFlow<Resource<StudentAdmissionRes>?> = _studentsAdmission

    // caste
    private val _casteList = MutableStateFlow<Resource<List<CasteInfoItem>>?>(null)
    val casteList: StateFlow<Resource<List<CasteInfoItem>>?> = _casteList

    // religion
    private val _religionList = MutableStateFlow<Resource<List<ReligionInfoItem>>?>(null)
    val religionList: StateFlow<Resource<List<ReligionInfoItem>>?> = _religionList

    // lookup
    private val _lookupList = MutableStateFlow<Resource<LookupInfo>?>(null)
    val lookupList: StateFlow<Resource<LookupInfo>?> = _lookupList

    // classList
    private val _classList = MutableStateFlow<Resource<ArrayList<ClassInfoItem>>?>(null)
    val classList: StateFlow<Resource<ArrayList<ClassInfoItem>>?> = _classList


    /**
     * These launches run concurrently in viewModelScope, so calling order says nothing about
     * finishing order. A screen should not assume the session has loaded when another list
     * arrives.
     */
    init {
        getSessionData()
        getAdmissionSetting()
        getClassDetails()
        getCaste()
        getReligion()
        getLookup()
    }

    /**
     * Throws if called before getSessionData has succeeded; observe userInfoFromDataStore for
     * Success first.
     */
    fun getUserSessionData() = _userSessionData

    /**
     * Requests classes with sections in admin mode. The first argument is passed as null.
     */
    fun getClassDetails() = viewModelScope.launch {
        _classList.value = Resource.Loading
        _classList.value =
            repositoryClass.getClasswithSection(null, sectionRequire = true, isAdmin = true)
    }

    /**
     * Calling this again while a request runs starts a second coroutine, and whichever one
     * finishes last sets the final value.
     */
    fun enrollStudent(std: StudentAdmission) = viewModelScope.launch {
        _studentsAdmission.value = Resource.Loading
        _studentsAdmission.value = repositoryStudent.addNewStudent(std)
    }

    /**
     * Clearing to null instead of Loading lets observers tell "nothing pending" from "request in
     * flight". This keeps an old Success from being handled again.
     */
    fun resetStudentAddResult() {
        _studentsAdmission.value = null
    }

    /**
     * Success and Failure are rebuilt as new Resource objects with the same payload or error
     * fields. Only Success also fills _userSessionData.
     */
    fun getSessionData() = viewModelScope.launch {
        _userInfoFromDataStore.value = Resource.Loading
        prefrepository.GetUserSessionData().let {
            when (it) {
                is Resource.Success -> {
                    _userInfoFromDataStore.value = Resource.Success(it.result)
                    _userSessionData = it.result
                }
                is Resource.Loading -> _userInfoFromDataStore.value = Resource.Loading
                is Resource.Failure -> _userInfoFromDataStore.value =
                    Resource.Failure(it.errorCode, it.errorCodeDescription, it.errorMsgBody)
            }
        }
    }

    /**
     * Like the other loaders, a repeat call publishes Loading again and then the new result.
     */
    fun getCaste() = viewModelScope.launch {
        _casteList.value = Resource.Loading
        _casteList.value = caste.getCasteInfo()
    }

    fun getReligion() = viewModelScope.launch {
        _religionList.value = Resource.Loading
        _religionList.value = religion.getReligionInfo()
    }

    fun getLookup() = viewModelScope.launch {
        _lookupList.value = Resource.Loading
        _lookupList.value = lookup.getLookUp()
    }
}
