/*
 * Backs the employee admin screens with one state flow per request kind. Each public loader or
 * mutator launches a coroutine in viewModelScope, sets its flow to Resource.Loading, awaits a
 * repository call and then publishes the returned Resource. Screens observe the flows and call the
 * matching reset method to set a one-shot result back to null once it has been handled.
 * Construction starts the session load and the shared lookup lists at once. Write operations then
 * relaunch getEmployee and/or getEmployees so that the detail and the list reflect the change.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.caste.CasteInfoItem
import com.belnolia.smsapp.data.models.adminsettings.classInfo.ClassInfoItem
import com.belnolia.smsapp.data.models.adminsettings.designation.DesignationInfoItem
import com.belnolia.smsapp.data.models.adminsettings.lookup.LookupInfo
import com.belnolia.smsapp.data.models.adminsettings.religion.ReligionInfoItem
import com.belnolia.smsapp.data.models.adminsettings.subject.SubjectInfoItem
import com.belnolia.smsapp.data.models.adminsettings.subjectmapping.SubjectMappingItem
import com.belnolia.smsapp.data.models.auth.LocalData
import com.belnolia.smsapp.data.models.auth.OTP
import com.belnolia.smsapp.data.models.employee.EmployeeInfoItem
import com.belnolia.smsapp.data.repo.adminsettings.Caste
import com.belnolia.smsapp.data.repo.adminsettings.Lookup
import com.belnolia.smsapp.data.repo.adminsettings.Religion
import com.belnolia.smsapp.data.repo.auth.OtpOnBehalf
import com.belnolia.smsapp.data.repo.auth.UserPref
import com.belnolia.smsapp.data.repo.classsection.ClassSection
import com.belnolia.smsapp.data.repo.employee.Employee
import com.belnolia.smsapp.data.repo.student.Student
import com.belnolia.smsapp.data.repo.subject.Subject
import com.belnolia.smsapp.data.repo.upload.Upload
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class EmployeeHomeViewModel @Inject constructor(
    private val lookup: Lookup,
    private val caste: Caste,
    private val religion: Religion,
    private val employee: Employee,
    private val classSection: ClassSection,
    private val upload: Upload,
    private val prefrepository: UserPref,
    private val subject: Subject,
    private val student: Student,
    private val OtpOnBehalfRepo: OtpOnBehalf
) : ViewModel() {


    //User data from store
    private lateinit var _userSessionData: LocalData
    /**
     * Reading this before getSesionData has stored a Success throws
     * UninitializedPropertyAccessException, so callers should wait for userInfoFromDataStore to
     * emit Success.
     */
    val userSessionData: LocalData
        get() = _userSessionData
    /**
     * In every flow below, null means nothing has been requested yet or the result was reset, and
     * Loading means a request is in flight.
     */
    private val _userInfoFromDataStore = MutableStateFlow<Resource<LocalData>?>(null)
    val userInfoFromDataStore: StateFlow<Resource<LocalData>?> = _userInfoFromDataStore

    /**
     * These Compose states are read only when getSubjects runs, so changing them triggers no fetch
     * by itself.
     */
    val selectedClass = mutableStateOf<Int?>(null)
    val selectedSection = mutableStateOf<Int?>(null)

    private val _lookupList = MutableStateFlow<Resource<LookupInfo>?>(null)
    val lookupList: StateFlow<Resource<LookupInfo>?> = _lookupList

    private val _casteList = MutableStateFlow<Resource<List<CasteInfoItem>>?>(null)
    val casteList: StateFlow<Resource<List<CasteInfoItem>>?> = _casteList

    private val _religionList = MutableStateFlow<Resource<List<ReligionInfoItem>>?>(null)
    val religionList: StateFlow<Resource<List<ReligionInfoItem>>?> = _religionList

    private val _employeeAddResult = MutableStateFlow<Resource<String>?>(null)
    val employeeAddResult = _employeeAddResult

    private val _employeeList = MutableStateFlow<Resource<List<EmployeeInfoItem>>?>(null)
    val employeeList = _employeeList

    /**
     * Holds a list even for a single employee, because getEmployee reuses the list-returning
     * getEmployees call filtered by id.
     */
    private val _employeeItem = MutableStateFlow<Resource<List<EmployeeInfoItem>>?>(null)
    val employeeItem = _employeeItem

    private val _desItems = MutableStateFlow<Resource<ArrayList<DesignationInfoItem>>?>(null)
    val desItems = _desItems

    private val _classSectionList = MutableStateFlow<Resource<ArrayList<ClassInfoItem>>?>(null)
    val classSectionList = _classSectionList

    private val _updateEmployeeDesResult = MutableStateFlow<Resource<Boolean>?>(null)
    val updateEmployeeDesResult = _updateEmployeeDesResult

    private val _updateEmployeeClassResult = MutableStateFlow<Resource<Boolean>?>(null)
    val updateEmployeeClassResult = _updateEmployeeClassResult

    private val _updateEmployeeSubResult = MutableStateFlow<Resource<Boolean>?>(null)
    val updateEmployeeSubResult = _updateEmployeeSubResult

    private val _classSectionDeleteResult = MutableStateFlow<Resource<Boolean>?>(null)
    val classSectionDeleteResult = _classSectionDeleteResult

    private val _updateEmployeeResult = MutableStateFlow<Resource<Boolean>?>(null)
    val updateEmployeeResult = _updateEmployeeResult

    private val _subjectsList = MutableStateFlow<Resource<ArrayList<SubjectMappingItem>>?>(null)
    val subjectsList = _subjectsList

    private val _uploadProfileResult = MutableStateFlow<Resource<String>?>(null)
    val uploadProfileResult = _uploadProfileResult

    private val _suspendEmpResult = MutableStateFlow<Resource<Boolean>?>(null)
    val suspendEmpResult = _suspendEmpResult

    private val _classTeacherList = MutableStateFlow<Resource<List<EmployeeInfoItem>>?>(null)
    val classTeacherList = _classTeacherList

    private val _subjectTeacherList = MutableStateFlow<Resource<List<EmployeeInfoItem>>?>(null)
    val subjectTeacherList = _subjectTeacherList

    private val _subjectList = MutableStateFlow<Resource<List<SubjectInfoItem>>?>(null)
    val subjectList = _subjectList

    private val _updateClassTeacherResult = MutableStateFlow<Resource<String>?>(null)
    val updateClassTeacherResult = _updateClassTeacherResult

    /**
     * Filled by the same getClasswithSection("", true, true) call as classSectionList but kept in
     * its own flow, so resetting or reloading one leaves the other untouched.
     */
    private val _classList = MutableStateFlow<Resource<List<ClassInfoItem>>?>(null)
    val classList = _classList

    //Selected Employee list
    private val _selEmployeeList = MutableStateFlow<Resource<List<EmployeeInfoItem>>?>(null)
    val selEmployeeList = _selEmployeeList


    //Create addresss details
    private val _createAddressDetails = MutableStateFlow<Resource<Boolean>?>(null)
    val createAddressDetails = _createAddressDetails

    //Update Address Details
    private val _updateAddressDetails = MutableStateFlow<Resource<Boolean>?>(null)
    val updateAddressDetails = _updateAddressDetails

    //Lookup details for City :
    private val _lookupCityList = MutableStateFlow<Resource<LookupInfo>?>(null)
    val lookupCityList = _lookupCityList


    //OTP response
    private val _userOtpResponse = MutableStateFlow<Boolean?>(null)
    val userOtpResponse = _userOtpResponse
    private val _otpResult = MutableStateFlow<Resource<OTP>?>(null)
    val otpResult = _otpResult



    /**
     * Clears the OTP result so that a screen observing otpResult does not act on the previous
     * response again.
     */
    fun resetOtpResult(){
        _otpResult.value = null
    }

    /**
     * The flow is a StateFlow and conflates values, so an observer may see the final result
     * without ever seeing Loading if the call returns quickly.
     */
    fun generateOTP(uid: Int, type: String)= viewModelScope.launch {
        _otpResult.value = Resource.Loading
        _otpResult.value = OtpOnBehalfRepo.generateOtp(uid, type)
    }

    /**
     * Each call launches its own coroutine, so these loads run concurrently and the others do not
     * wait for the session data. They finish in whatever order the repositories return.
     */
    init {

        init()
        getLookup()
        getCaste()
        getReligion()
        getEmployees()
        getEmpDes()
        getClassSection()
        getClassTeacherList()
        getMasterSubjects()
        getClassList()


    }

    /**
     * Wraps the suspend session read in a coroutine so that the init block can start it without
     * blocking.
     */
    private fun init() = viewModelScope.launch {
        getSesionData()
    }

    /**
     * Publishes into lookupCityList rather than lookupList, so a type-specific lookup does not
     * replace the general one loaded at start.
     */
    fun getCityLookup(type: String) = viewModelScope.launch {
        _lookupCityList.value = Resource.Loading
        _lookupCityList.value = lookup.getLookUp(type)
    }

    /**
     * Uses the same arguments as getEmployees except that the fifth is true, and writes to
     * classTeacherList.
     */
    fun getClassTeacherList() = viewModelScope.launch {
        _classTeacherList.value = Resource.Loading
        _classTeacherList.value = employee.getEmployees(0, 2, 0, 0, true, 0)
    }

    fun getMasterSubjects() = viewModelScope.launch {
        _subjectList.value = Resource.Loading
        _subjectList.value = subject.getSubject(null)
    }

    /**
     * This overload writes to subjectTeacherList, not classTeacherList, passing false as the fifth
     * argument and subjectId as the last.
     */
    fun getClassTeacherList(subjectId: Int) = viewModelScope.launch {
        _subjectTeacherList.value = Resource.Loading
        _subjectTeacherList.value = employee.getEmployees(0, 2, 0, 0, false, subjectId)
    }
    /**
     * Clears subjectList, the master subjects from getMasterSubjects, not subjectsList, which
     * resetSubjectsList clears.
     */
    fun resetSubjectList(){
        _subjectList.value = null
    }
    /**
     * Copies the repository's Resource into userInfoFromDataStore branch by branch. Only a Success
     * also assigns the lateinit session field, so after a Failure userSessionData stays
     * unreadable.
     */
    private suspend fun getSesionData(){
        _userInfoFromDataStore.value = Resource.Loading
        val result = prefrepository.GetUserSessionData()
        if(result is Resource.Success) {
            _userInfoFromDataStore.value = Resource.Success(result.result)
            _userSessionData = result.result
        }else if(result is Resource.Loading){
            _userInfoFromDataStore.value = Resource.Loading
        }else if (result is Resource.Failure){
            _userInfoFromDataStore.value = Resource.Failure(result.errorCode,result.errorCodeDescription,result.errorMsgBody)
        }
    }


    /**
     * Always uploads under the fixed "PROFILE" category with both optional arguments null. The
     * Resource<String> returned by the upload is published as is.
     */
    fun uploadProfile(file: String, fileWex: String, byteArray: ByteArray) = viewModelScope.launch{
        _uploadProfileResult.value = Resource.Loading
        _uploadProfileResult.value = upload.uploadFile(file, fileWex, "PROFILE", null, null, byteArray)
    }

    /**
     * Called from init with the default 0.
     */
    fun getEmpDes(desId: Int = 0) = viewModelScope.launch {
        _desItems.value = Resource.Loading
        _desItems.value = employee.getEmpDesignations(desId)
    }

    fun resetEmployeeAddResult() {
        _employeeAddResult.value = null
    }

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

    /**
     * The list is reloaded whether the add succeeded or failed. getEmployees starts a separate
     * coroutine, so this job can complete before the refreshed list arrives.
     */
    fun addEmployee(emp: EmployeeInfoItem) = viewModelScope.launch {
        _employeeAddResult.value = Resource.Loading
        _employeeAddResult.value = employee.addEmployee(emp)
        getEmployees()
    }

    fun getEmployees() = viewModelScope.launch {
        _employeeList.value = Resource.Loading
        _employeeList.value = employee.getEmployees(0, 2, 0, 0, false, 0)
    }

    /**
     * Differs from the list call by passing id first and 0 instead of 2 as the second argument.
     */
    fun getEmployee(id: Int) = viewModelScope.launch {
        _employeeItem.value = Resource.Loading
        _employeeItem.value = employee.getEmployees(id, 0, 0, 0, false, 0)
    }

    fun resetEmployeeItem() {
        _employeeItem.value = null
    }

    fun getClassSection() = viewModelScope.launch {
        _classSectionList.value = Resource.Loading
        _classSectionList.value = classSection.getClasswithSection("", true, true)
    }
    /**
     * upEmp.id must be non-null. The !! is reached only after the update call has returned, so a
     * null id throws inside this coroutine after the request has already been made. Both the
     * detail and the list are reloaded.
     */
    fun updateDesignation(upEmp: EmployeeInfoItem) = viewModelScope.launch {
        _updateEmployeeDesResult.value = Resource.Loading
        _updateEmployeeDesResult.value = employee.updateDesignation(upEmp)
        getEmployee(upEmp.id!!)
        getEmployees()
    }
    /**
     * Follows the same sequence as updateDesignation: the update first, then a reload of the
     * detail and of the list.
     */
    fun updateEmployee(upEmp: EmployeeInfoItem) = viewModelScope.launch {
        _updateEmployeeResult.value = Resource.Loading
        _updateEmployeeResult.value = employee.updateEmp(upEmp)
        getEmployee(upEmp.id!!)
        getEmployees()
    }

    fun resetUpdateEmployeeDesResult(){
        _updateEmployeeDesResult.value = null
    }
    fun resetUpdateEmployeeResult(){
        _updateEmployeeResult.value = null
    }
    /**
     * Reloads only the employee detail, not the list, and carries the same non-null id requirement
     * as the other updates.
     */
    fun updateClass(upEmp: EmployeeInfoItem) = viewModelScope.launch {
        _updateEmployeeClassResult.value = Resource.Loading
        _updateEmployeeClassResult.value = employee.updateClass(upEmp)
        getEmployee(upEmp.id!!)
    }

    /**
     * Like updateClass, this refreshes only employeeItem after the subject update.
     */
    fun updateSubjects(upEmp: EmployeeInfoItem) = viewModelScope.launch {
        _updateEmployeeSubResult.value = Resource.Loading
        _updateEmployeeSubResult.value = employee.updateSubject(upEmp)
        getEmployee(upEmp.id!!)
    }

    /**
     * empId is used only for the detail reload, because the delete itself is keyed by subtypeId
     * and key.
     */
    fun deleteClassSection(empId: Int, subtypeId: Int, key: String) = viewModelScope.launch {
        _classSectionDeleteResult.value = Resource.Loading
        _classSectionDeleteResult.value = employee.deleteClassSection(subtypeId, key)
        getEmployee(empId)
    }

    /**
     * Passes the current selectedClass and selectedSection values, including null if nothing has
     * been selected.
     */
    fun getSubjects() = viewModelScope.launch {
        _subjectsList.value = Resource.Loading
        _subjectsList.value = employee.getSubjects(selectedClass.value, selectedSection.value)
    }


    /**
     * Unlike the other launchers, this returns Unit, so callers cannot join the job. The employee
     * list is reloaded after the status change.
     */
    fun suspendEmployee(id: Int) {
        viewModelScope.launch {
            _suspendEmpResult.value = Resource.Loading
            // status 3 marks the employee as suspended
            _suspendEmpResult.value = employee.changeStatus(id, 3)
            getEmployees()
        }
    }

    fun resetSuspendEmpResult(){
        _suspendEmpResult.value = null
    }
    fun resetUpdateEmployeeClassResult(){
        _updateEmployeeClassResult.value = null
    }
    fun resetSubjectsList(){
        _subjectsList.value=null
    }
    fun resetUpdateEmployeeSubResult(){
        _updateEmployeeSubResult.value =null
    }
    fun resetClassSectionDeleteResult(){
        _classSectionDeleteResult.value = null
    }

    fun resetUploadProfileResult(){
        _uploadProfileResult.value = null
    }

    /**
     * classId and sectionId are passed through unchanged as Any, and no employee or teacher list
     * is reloaded afterwards.
     */
    fun updateClassTeacher(id: Int, classId: Any, sectionId: Any) = viewModelScope.launch {
        _updateClassTeacherResult.value = Resource.Loading
        _updateClassTeacherResult.value = employee.updateClassTeacher(id, classId, sectionId)
    }

    fun getClassList() = viewModelScope.launch {
        _classList.value = Resource.Loading
        _classList.value = classSection.getClasswithSection("", true, true)
    }

    /**
     * Holds the most recent getSelEmployeeList job so that the next call can cancel it.
     */
    private var selEmployeeJob: Job? = null

    /**
     * Cancels the previous job before starting a new one, and the result is published only if this
     * coroutine is still active. For example, if the class changes from one to another while the
     * first call is still pending, the first job is cancelled. Even if its repository call still
     * returns, isActive is false, so only the second call's result reaches selEmployeeList. The
     * job is returned so callers can cancel or join it.
     */
    fun getSelEmployeeList(classId: String, sectionId: String): Job {
        selEmployeeJob?.cancel()
        return viewModelScope.launch {
            _selEmployeeList.value = Resource.Loading
            val result = employee.getEmployees(0, 2, classId,sectionId, false, 0)
            if (isActive) _selEmployeeList.value = result
        }.also { selEmployeeJob = it }
    }

    /**
     * Clears the address update result after the screen has handled it.
     */
    fun resetUpdateAddressDetails(){
        _updateAddressDetails.value = null
    }
    fun resetCreateAddressDetails(){
        _createAddressDetails.value = null
    }

    /**
     * Calls the same student.updateAddressInfo as updateAddress. The two differ only in which flow
     * receives the result, so a create screen and an edit screen observe separate outcomes.
     */
    fun createAddress(emp: EmployeeInfoItem) = viewModelScope.launch {
        _createAddressDetails.value = Resource.Loading
        _createAddressDetails.value = student.updateAddressInfo(emp)
    }
    fun updateAddress(emp: EmployeeInfoItem) = viewModelScope.launch {
        _updateAddressDetails.value = Resource.Loading
        _updateAddressDetails.value = student.updateAddressInfo(emp)
    }
}
