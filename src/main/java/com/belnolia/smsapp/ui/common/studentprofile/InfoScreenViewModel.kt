/*
 * Backs the student profile screen: construction launches one coroutine that loads, in order, the
 * session data, the class list, religions, castes and the state lookup, and the screen triggers
 * the remaining student, address, family, photo, upload and PDF calls. Each call exposes its
 * outcome through a nullable Resource StateFlow, where null means idle; the flow is set to Loading
 * first and then replaced by the repository's result. The session's configuration JSON supplies
 * display key names, which otherwise keep built-in defaults. The reset methods put three of the
 * flows back to null.
 */
package com.belnolia.smsapp.ui.common.studentprofile

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.caste.CasteInfoItem
import com.belnolia.smsapp.data.models.adminsettings.classInfo.ClassInfoItem
import com.belnolia.smsapp.data.models.adminsettings.classInfo.Section
import com.belnolia.smsapp.data.models.adminsettings.lookup.LookupInfo
import com.belnolia.smsapp.data.models.adminsettings.religion.ReligionInfoItem
import com.belnolia.smsapp.data.models.auth.LocalData
import com.belnolia.smsapp.data.models.student.StudentInfo
import com.belnolia.smsapp.data.repo.adminsettings.Caste
import com.belnolia.smsapp.data.repo.adminsettings.Lookup
import com.belnolia.smsapp.data.repo.adminsettings.Religion
import com.belnolia.smsapp.data.repo.auth.UserPref
import com.belnolia.smsapp.data.repo.classsection.ClassSection
import com.belnolia.smsapp.data.repo.student.Student
import com.belnolia.smsapp.data.repo.upload.Upload

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import org.json.JSONObject

class InfoScreenViewModel @Inject constructor(
    private val repositoryStudent: Student,
    private val repositoryUpload: Upload,
    private val repositoryClass: ClassSection,
    private val repositoryLookup: Lookup,
    private val repositoryReligion: Religion,
    private val repositoryCaste: Caste,
    private val prefrepository: UserPref
) : ViewModel() {

    /**
     * The steps are suspend functions run one after another in a single coroutine, so each request
     * starts only after the previous result has been stored. The class list is not requested until
     * the session result is in, and the state lookup is requested last.
     */
    private fun init() = viewModelScope.launch {

        getSesionData()

        getClassDetails()

        getAllReliogion()

        getAllCaste()

        getStateLookup("STATE")

    }

    /**
     * This is assigned only when the session load succeeds. Reading userSessionData before that,
     * or after a Failure, throws UninitializedPropertyAccessException.
     */
    private lateinit var _userSessionData: LocalData
    val userSessionData: LocalData
        get() = _userSessionData

    /**
     * This stays null until startup sets it to Loading, and then holds the Success or Failure
     * copied from the preference repository.
     */
    private val _userInfoFromDataStore = MutableStateFlow<Resource<LocalData>?>(null)
    val userInfoFromDataStore: StateFlow<Resource<LocalData>?> = _userInfoFromDataStore

    /**
     * This holds whatever setCurrentStudentInfo was last given, with no repository call. It is
     * separate from studentsDetails, which holds the fetched result.
     */
    private val _studentAllInfo = MutableStateFlow<StudentInfo?>(null)
    val studentAllInfo: StateFlow<StudentInfo?> = _studentAllInfo

    private val _studentsDetails = MutableStateFlow<Resource<StudentInfo>?>(null)
    val studentsDetails: StateFlow<Resource<StudentInfo>?> = _studentsDetails


    private val _uploadFile = MutableStateFlow<Resource<String>?>(null)
    val uploadFile: StateFlow<Resource<String>?> = _uploadFile


    private val _photoPathAddUpdate = MutableStateFlow<Resource<Boolean>?>(null)
    val photoPathAddUpdate: StateFlow<Resource<Boolean>?> = _photoPathAddUpdate

    // update status of Student
    private val _manageAdmissionStatus = MutableStateFlow<Resource<Boolean>?>(null)
    val manageAdmissionStatus: StateFlow<Resource<Boolean>?> = _manageAdmissionStatus

    // update Student Info
    private val _studentInfoUpdate = MutableStateFlow<Resource<Boolean>?>(null)
    val studentInfoUpdate: StateFlow<Resource<Boolean>?> = _studentInfoUpdate

    private val _classList = MutableStateFlow<Resource<ArrayList<ClassInfoItem>>?>(null)
    val classList: StateFlow<Resource<ArrayList<ClassInfoItem>>?> = _classList


    private val _singleClass = MutableStateFlow<Resource<ArrayList<ClassInfoItem>>?>(null)
    val singleClass: StateFlow<Resource<ArrayList<ClassInfoItem>>?> = _singleClass

    private val _lookupState = MutableStateFlow<Resource<LookupInfo>?>(null)
    val lookupState: StateFlow<Resource<LookupInfo>?> = _lookupState

    private val _lookupCity = MutableStateFlow<Resource<LookupInfo>?>(null)
    val lookupCity: StateFlow<Resource<LookupInfo>?> = _lookupCity

    private val _addressAdd = MutableStateFlow<Resource<Boolean>?>(null)
    val addressAdd: StateFlow<Resource<Boolean>?> = _addressAdd

    private val _addressUpdate = MutableStateFlow<Resource<Boolean>?>(null)
    val addressUpdate: StateFlow<Resource<Boolean>?> = _addressUpdate

    private val _familyAdd = MutableStateFlow<Resource<Boolean>?>(null)
    val familyAdd: StateFlow<Resource<Boolean>?> = _familyAdd
    private val _familyUpdate = MutableStateFlow<Resource<Boolean>?>(null)
    val familyUpdate: StateFlow<Resource<Boolean>?> = _familyUpdate

    private val _religion = MutableStateFlow<Resource<ArrayList<ReligionInfoItem>>?>(null)
    val religion: StateFlow<Resource<ArrayList<ReligionInfoItem>>?> = _religion

    private val _caste = MutableStateFlow<Resource<ArrayList<CasteInfoItem>>?>(null)
    val caste: StateFlow<Resource<ArrayList<CasteInfoItem>>?> = _caste

    /**
     * This holds the PDF bytes from downloadPDFFile until resetFormByte clears it.
     */
    private val _formByteInfo = MutableStateFlow<Resource<ByteArray>?>(null)
    val formByteInfo: StateFlow<Resource<ByteArray>?> = _formByteInfo


    // key names taken from the configuration json

    private var _feeOfflineLedgerNoKeyName = mutableStateOf("Fee Account Ledger No")
    /**
     * These defaults stay in use until getSesionData parses the configuration JSON.
     */
    var feeOfflineLedgerNoKeyName: State<String> = _feeOfflineLedgerNoKeyName

    private val _classKeyName = mutableStateOf("Class")
    val classKeyName: State<String> = _classKeyName

    private val _sectionKeyName = mutableStateOf("Section")
    var sectionKeyName: State<String> = _sectionKeyName

    /**
     * This block sits after every property initializer. Kotlin runs initializers and init blocks
     * in source order, so the flows and key-name states already exist when the launched coroutine
     * writes to them.
     */
    init {
        init()
    }


    private suspend fun getSesionData() {

        _userInfoFromDataStore.value = Resource.Loading

        // The Loading branch does nothing, so a Loading answer from the repository leaves the flow
        // at the Loading value set just above.
        when (val res = prefrepository.GetUserSessionData()) {
            is Resource.Success -> {
                _userInfoFromDataStore.value = Resource.Success(res.result)
                _userSessionData = res.result

                // read the key names from the configuration json

                try {
                    val jsonString =
                        res.result.configurationjson.replace("\n", "").replace("\\u0022", "\"")

                    val jsonObj = JSONObject(jsonString)
                    _classKeyName.value = jsonObj.getString("classkey")
                    _sectionKeyName.value = jsonObj.getString("sectionkey")
                    _feeOfflineLedgerNoKeyName.value = jsonObj.getString("offlinefeeaccountkey")
                } catch (ex: Exception) {
                    // key names keep their defaults when the json can't be read
                }


            }
            is Resource.Failure -> {

                // Only the error fields are copied here, and _userSessionData stays unassigned on
                // this path.
                _userInfoFromDataStore.value = Resource.Failure(
                    res.errorCode,
                    res.errorCodeDescription,
                    res.errorMsgBody
                )

            }
            is Resource.Loading -> {

            }
        }

    }

    /**
     * The repository's string result stays in uploadFile until resetUploadFile. Two overlapping
     * uploads write the same flow, so whichever finishes last is the one left.
     */
    fun uploadFile(
        fileName: String?,
        fileNameWithExtension: String,
        doctypelkpval: String,
        onbehalf: String?,
        onbehalfid: String?,
        byteArray: ByteArray
    ) = viewModelScope.launch {
        _uploadFile.value = Resource.Loading
        _uploadFile.value = repositoryUpload.uploadFile(
            fileName,
            fileNameWithExtension,
            doctypelkpval,
            onbehalf,
            onbehalfid,
            byteArray
        )
    }

    /**
     * The fetched student lands in studentsDetails, not studentAllInfo. A caller must pass the
     * result on through setCurrentStudentInfo if it should become the current student.
     */
    fun getStudentInfoById(admissionId: String) = viewModelScope.launch {
        _studentsDetails.value = Resource.Loading
        _studentsDetails.value = repositoryStudent.getStudentDetailsByID(admissionId)
    }

    /**
     * No suspension happens here. The coroutine only assigns the value, so observers get it as
     * soon as the launch runs.
     */
    fun setCurrentStudentInfo(stdInfo: StudentInfo) = viewModelScope.launch {
        _studentAllInfo.value = stdInfo
    }

    // update Image path in Student Info

    fun photoPathAddUpdate(
        admissionId: String,
        name: String,
        photographtypeId: String,
        picpath: String
    ) = viewModelScope.launch {
        _photoPathAddUpdate.value = Resource.Loading
        _photoPathAddUpdate.value = repositoryStudent.photoPathAddUpdate(
            admissionId,
            name,
            photographtypeId, picpath
        )
    }

    /**
     * The result stays in the flow until resetManageAdmissionStatus sets it back to null.
     */
    fun manageAdmissionStatus(admissionId: String, managetypeid: String) = viewModelScope.launch {
        _manageAdmissionStatus.value = Resource.Loading
        _manageAdmissionStatus.value =
            repositoryStudent.manageAdmissionStatus(admissionId, managetypeid)
    }

    // Update Student Info
    fun updateStudentInfo(updateon: String, studnetPaylod: StudentInfo) = viewModelScope.launch {
        _studentInfoUpdate.value = Resource.Loading
        _studentInfoUpdate.value = repositoryStudent.updateStudentInfo(updateon, studnetPaylod)
    }

    private suspend fun getClassDetails() {
        _classList.value = Resource.Loading
        // The result replaces _classList completely. No other shown method reloads it after
        // startup.
        _classList.value = repositoryClass.getClasswithSection(
            null, true,
            true
        )

    }

    /**
     * single() needs exactly one class whose webappid equals classId. With no match it throws
     * NoSuchElementException, and with two or more matches it throws IllegalArgumentException.
     */
    fun getSingleClass(classId: String, classarray: ArrayList<ClassInfoItem>): ClassInfoItem {
        return classarray
            .filter { data -> data.webappid == classId }
            .single()
    }

    /**
     * The same exactly-one rule applies to section webappids. An empty sectionList always throws
     * NoSuchElementException.
     */
    fun getSingleSection(sectionID: String, sectionList: List<Section>): Section {
        return sectionList
            .filter { data -> data.webappid == sectionID }
            .single()
    }


    /**
     * This runs only from the startup sequence, with the filter "STATE", and its result goes to
     * lookupState.
     */
    private suspend fun getStateLookup(filter: String?) {
        _lookupState.value = Resource.Loading
        _lookupState.value = repositoryLookup.getLookUp(filter)
    }

    /**
     * City results go to their own flow, so a city lookup never overwrites the state list loaded
     * at startup.
     */
    fun getCityLookup(filter: String?) = viewModelScope.launch {
        _lookupCity.value = Resource.Loading
        _lookupCity.value = repositoryLookup.getLookUp(filter)
    }

    /**
     * Adding and updating address or family details each use their own flow. A screen can
     * therefore watch an insert and an update independently without one overwriting the other's
     * status.
     */
    fun addAddressInfo(studnetPaylod: StudentInfo) = viewModelScope.launch {
        _addressAdd.value = Resource.Loading
        _addressAdd.value = repositoryStudent.insertAddressInfo(studnetPaylod)
    }

    fun updateAddressInfo(studnetPaylod: StudentInfo) = viewModelScope.launch {
        _addressUpdate.value = Resource.Loading
        _addressUpdate.value = repositoryStudent.updateAddressInfo(studnetPaylod)
    }

    fun addFamilyInfo(studnetPaylod: StudentInfo) = viewModelScope.launch {
        _familyAdd.value = Resource.Loading
        _familyAdd.value = repositoryStudent.insertFamilyInfo(studnetPaylod)
    }

    fun updateFamilyInfo(studnetPaylod: StudentInfo) = viewModelScope.launch {
        _familyUpdate.value = Resource.Loading
        _familyUpdate.value = repositoryStudent.updateFamilyInfo(studnetPaylod)
    }

    /**
     * Both religion and caste lists load once, during startup, and no shown method refreshes them.
     */
    private suspend fun getAllReliogion() {
        _religion.value = Resource.Loading
        _religion.value = repositoryReligion.getReligionInfo()
    }

    private suspend fun getAllCaste() {
        _caste.value = Resource.Loading
        _caste.value = repositoryCaste.getCasteInfo()
    }

    fun downloadPDFFile(admissionid: String) = viewModelScope.launch {
        _formByteInfo.value = Resource.Loading
        _formByteInfo.value = repositoryStudent.downloadPDFFile(admissionid)
    }

    /**
     * Setting the flow to null returns it to the idle state, so observers stop seeing the previous
     * upload result. This also means the next Loading and result count as new emissions.
     */
    fun resetUploadFile() {
        _uploadFile.value = null
    }

    fun resetFormByte() {
        _formByteInfo.value = null
    }

    fun resetManageAdmissionStatus() {
        _manageAdmissionStatus.value = null
    }


}
