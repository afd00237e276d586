/*
 * Backs a student search screen by exposing repository results as StateFlows of Resource values,
 * each set to Loading before its repository call and then to that call's result. On construction
 * one coroutine loads a default filtered student list and then the class, religion and caste lists
 * in turn. Name search writes searchResult and clears studentsDetails, while filter search does
 * the reverse. The name search and the payload-based filter share searchJob, so starting either
 * cancels the previous one. Sort requests reorder the current studentsDetails list, and dialog
 * visibility is held in Compose state.
 */
package com.belnolia.smsapp.ui.main.adminhome.student.search

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.caste.CasteInfoItem
import com.belnolia.smsapp.data.models.adminsettings.classInfo.ClassInfoItem
import com.belnolia.smsapp.data.models.adminsettings.classInfo.Section
import com.belnolia.smsapp.data.models.adminsettings.lookup.Lookuptype
import com.belnolia.smsapp.data.models.adminsettings.religion.ReligionInfoItem
import com.belnolia.smsapp.data.models.student.StudentInfo
import com.belnolia.smsapp.data.models.student.search.SearchReqPayload
import com.belnolia.smsapp.data.models.student.search.StudentSearchInfoItem
import com.belnolia.smsapp.data.repo.adminsettings.Caste
import com.belnolia.smsapp.data.repo.adminsettings.Religion
import com.belnolia.smsapp.data.repo.classsection.ClassSection
import com.belnolia.smsapp.data.repo.student.Student
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class StudentSearchViewModel @Inject constructor(
    private val repositoryStudent: Student,
    private val repositoryClass: ClassSection,
    private val repositoryReligion: Religion,
    private val repositoryCaste: Caste
) : ViewModel() {

    /**
     * Null means no name search result is shown; both filter paths reset it to null.
     */
    private val _searchResult = MutableStateFlow<Resource<ArrayList<StudentSearchInfoItem>>?>(null)
    val searchResult: StateFlow<Resource<ArrayList<StudentSearchInfoItem>>?> = _searchResult

    private val _classList = MutableStateFlow<Resource<ArrayList<ClassInfoItem>>?>(null)
    val classList: StateFlow<Resource<ArrayList<ClassInfoItem>>?> = _classList

    private val _singleClass = MutableStateFlow<Resource<ArrayList<ClassInfoItem>>?>(null)
    val singleClass: StateFlow<Resource<ArrayList<ClassInfoItem>>?> = _singleClass

    private val _religion = MutableStateFlow<Resource<ArrayList<ReligionInfoItem>>?>(null)
    val religion: StateFlow<Resource<ArrayList<ReligionInfoItem>>?> = _religion

    private val _caste = MutableStateFlow<Resource<ArrayList<CasteInfoItem>>?>(null)
    val caste: StateFlow<Resource<ArrayList<CasteInfoItem>>?> = _caste

    //search
    private val _studentsDetails = MutableStateFlow<Resource<ArrayList<StudentInfo>>?>(null)
    /**
     * Holds filter results and the list that getStudentFilterData re-sorts; name search resets it
     * to null.
     */
    val studentsDetails: StateFlow<Resource<ArrayList<StudentInfo>>?> = _studentsDetails


    //pdf
    private val _studentallpdfByteInfo = MutableStateFlow<Resource<ByteArray>?>(null)
    /**
     * Carries the PDF bytes returned by the repository, preceded by Loading while the download
     * runs.
     */
    val studentallpdfByteInfo: StateFlow<Resource<ByteArray>?> = _studentallpdfByteInfo


    /**
     * Starts loading as soon as the ViewModel is created, before any screen interaction.
     */
    init {
        Init()
    }

    //filter
    var isDialogShown by mutableStateOf(false)
        /**
         * Changed only through onFilterClick and onDismissDialog; as Compose state, composables
         * that read it recompose when it flips.
         */
        private set

    fun onFilterClick() {
        isDialogShown = true
    }

    fun onDismissDialog() {
        isDialogShown = false
    }


    /**
     * Shared by performSearch and the payload overload of getStudentByFilter; the load started
     * from Init is not tracked here, so a search does not cancel it.
     */
    private var searchJob: Job? = null

    /**
     * Each call cancels the previous search or filter request, so only the latest result is written.
     */
    fun performSearch(query: String): Job {
        searchJob?.cancel()
        return viewModelScope.launch {
            getStudentBySearch(query)
        }.also { searchJob = it }
    }


    // Loads the initial student list and the lookup data used by the filter dialog
    private fun Init() = viewModelScope.launch {
        // These suspend calls run one after another in a single coroutine, so the class, religion
        // and caste requests start only after the student list request returns; the null arguments
        // become the text "null" in the payload.
        getStudentByFilter(null, "", null, null, "1", "2")
        getClassDetails()
        getAllReliogion()
        getAllCaste()

    }



    suspend fun getStudentBySearch(name: String) {
        // Clears filter results so only the name search result is shown.
        _studentsDetails.value = null
        _searchResult.value = Resource.Loading
        _searchResult.value = repositoryStudent.getStudentsDetailsByName(name, "student")
    }

    private suspend fun getClassDetails() {
        _classList.value = Resource.Loading
        // Requests classes with sections and a null class id, unlike getSingleClassDetails, which
        // passes one id.
        _classList.value = repositoryClass.getClasswithSection(null, sectionRequire = true, isAdmin = true)
    }

    private suspend fun getSingleClassDetails(classId: String) {
        _singleClass.value = Resource.Loading
        _singleClass.value = repositoryClass.getClasswithSection(classId, sectionRequire = true, isAdmin = true)
    }

    fun getSingleClass(classId: String, classarray: ArrayList<ClassInfoItem>): ClassInfoItem {
        // single() throws NoSuchElementException when no item has this id and
        // IllegalArgumentException when several do, so the caller must pass an id present exactly
        // once.
        return classarray.filter { e -> e.webappid == classId }.single()
    }

    fun getSingleLookupItem(lookupID: String, lookupList: List<Lookuptype>): Lookuptype {
        // Same rule as getSingleClass: exactly one lookup entry must match, otherwise single()
        // throws.
        return lookupList.filter { e -> e.webappid == lookupID }.single()
    }

    fun getSingleSection(sectionID: String, sectionList: List<Section>): Section {
        // Same rule again: exactly one section must carry this id.
        return sectionList.filter { e -> e.webappid == sectionID }.single()
    }

    private suspend fun getAllReliogion() {
        _religion.value = Resource.Loading
        _religion.value = repositoryReligion.getReligionInfo()
    }


    private suspend fun getAllCaste() {
        _caste.value = Resource.Loading
        _caste.value = repositoryCaste.getCasteInfo()
    }

    //filter start
    fun getStudentByFilter(payload: SearchReqPayload): Job {
        searchJob?.cancel()
        return viewModelScope.launch {
            // Clearing happens inside the launched coroutine, so a request that is cancelled
            // before it starts leaves the flows untouched.
            _searchResult.value = null
            _studentsDetails.value = Resource.Loading
            _studentsDetails.value = repositoryStudent.getStudentsDetailsByFilter(payload)
        }.also { searchJob = it }
    }


    suspend fun getStudentByFilter
                (
        admissionId: String?, admissionNo: String?, classId: String?, sectionID: String?, requirelatestParam: String?,
        admissionType: String?
    ) {
        // Calling toString on a null String? gives the text "null", so missing values reach the
        // payload as "null", not as empty strings.
        val payload= SearchReqPayload(admissionId.toString(), admissionNo.toString(), classId.toString(), sectionID.toString(), requirelatestParam.toString(), admissionType.toString())
        _searchResult.value = null
        _studentsDetails.value = Resource.Loading
        _studentsDetails.value = repositoryStudent.getStudentsDetailsByFilter(payload)
    }

    /**
     * Flags are checked in the order name, roll, admission, ledger, and only the first true one
     * applies; for example, isName=true with isRoll=true sorts by first name only. If all flags
     * are false, or the current value is null, Loading or not a Success, nothing changes.
     */
    fun getStudentFilterData(isName: Boolean, isRoll: Boolean, isAdm: Boolean, isAc: Boolean) {
        if (isName) {
            _studentsDetails.value.let {
                if (it is Resource.Success) {
                    val sortedList = it.result.sortedBy { e -> e.studentdetails.firstname }
                    // sortedBy returns a List, so it is copied into an ArrayList to fit the flow's
                    // element type.
                    val arrayFormatedList = ArrayList(sortedList)
                    _studentsDetails.value = Resource.Success(arrayFormatedList)

                }
            }
        } else if (isRoll) {
            _studentsDetails.value.let {
                if (it is Resource.Success) {
                    val sortedList = it.result.sortedBy { e -> e.studentdetails.rollno }
                    val arrayFormatedList = ArrayList(sortedList)
                    _studentsDetails.value = Resource.Success(arrayFormatedList)
                }
            }
        } else if (isAdm) {
            _studentsDetails.value.let {
                if (it is Resource.Success) {
                    val sortedList = it.result.sortedBy { e -> e.studentdetails.admissionno }
                    val arrayFormatedList = ArrayList(sortedList)
                    _studentsDetails.value = Resource.Success(arrayFormatedList)
                }
            }
        } else if (isAc) {
            _studentsDetails.value.let {
                if (it is Resource.Success) {
                    val sortedList = it.result.sortedBy { e -> e.studentdetails.feeledgreno }
                    val arrayFormatedList = ArrayList(sortedList)
                    _studentsDetails.value = Resource.Success(arrayFormatedList)
                }
            }
        }
    }

    //filter end


    fun downloadStudentAllInfoPDFFile(payload: SearchReqPayload) = viewModelScope.launch {
        // Not tied to searchJob, so a download neither cancels a search nor is cancelled by one.
        _studentallpdfByteInfo.value = Resource.Loading
        _studentallpdfByteInfo.value = repositoryStudent.downloadStudentAllInfoPDFFile(payload)
    }

}
