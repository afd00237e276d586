/*
 * Holds the screen state for managing students as StateFlows of Resource, each filled through the
 * injected Student repository. Every loader follows the same pattern: it sets its flow to
 * Resource.Loading, then to whatever the repository returns, while null means nothing has been
 * requested or the value was reset. Creating the view model starts the analytics load and the
 * admissionType "3" list load. Changing an admission status reloads analytics and both the "3" and
 * "4" lists. The two PDF downloads share one byte flow.
 */
package com.belnolia.smsapp.ui.main.adminhome.student.manage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.admindashboard.Studentanalytic
import com.belnolia.smsapp.data.models.student.StudentInfo
import com.belnolia.smsapp.data.models.student.search.SearchReqPayload
import com.belnolia.smsapp.data.repo.student.Student

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class StudentManageViewModel @Inject constructor(
    private val studentRepo: Student
) : ViewModel() {

    private val _studentDet = MutableStateFlow<Resource<StudentInfo>?>(null)
    val studentDet = _studentDet

    private val _studentsDetails = MutableStateFlow<Resource<ArrayList<StudentInfo>>?>(null)
    val studentsDetails: StateFlow<Resource<ArrayList<StudentInfo>>?>
        get() = _studentsDetails

    private val _manageAdmissionStatus = MutableStateFlow<Resource<Boolean>?>(null)
    val manageAdmissionStatus: StateFlow<Resource<Boolean>?>
        get() = _manageAdmissionStatus

    private val _studentList = MutableStateFlow<Resource<List<StudentInfo>>?>(null)
    val studentList = _studentList

    private val _studentAnalytics = MutableStateFlow<Resource<Studentanalytic>?>(null)
    // Getter renamed on the JVM so it does not clash with getStudentAnalytics()
    @get:JvmName("getStudentAnalytics_2")
    val studentAnalytics = _studentAnalytics

    private val _exitedList = MutableStateFlow<Resource<List<StudentInfo>>?>(null)
    val exitedList = _exitedList
    private val _suspendedList = MutableStateFlow<Resource<List<StudentInfo>>?>(null)
    val suspendedList = _suspendedList

    /**
     * Runs when the view model is created, so collectors of studentAnalytics and suspendedList see
     * Loading and then a result without having to trigger a load.
     */
    init {
        getStudentAnalytics()
        suspendStudentsDetails()
    }

    // File Download
    private val _pdfByteInfo = MutableStateFlow<Resource<ByteArray>?>(null)
    /**
     * Both downloadPDFFile and downloadCharcterCertiPDF write here, so whichever repository call
     * finishes last decides the value a collector sees.
     */
    val pdfByteInfo: StateFlow<Resource<ByteArray>?> = _pdfByteInfo
    fun resetFormByte() {
        // Returns the flow to null, the same state it had before any download.
        _pdfByteInfo.value = null
    }
    fun downloadPDFFile(admissionId: String) = viewModelScope.launch {
        _pdfByteInfo.value = Resource.Loading
        _pdfByteInfo.value = studentRepo.fnfApplicatiionPDF(admissionId)
    }

    fun downloadCharcterCertiPDF(admissionId: String) = viewModelScope.launch {
        _pdfByteInfo.value = Resource.Loading
        _pdfByteInfo.value = studentRepo.characterCertiPDF(admissionId)
    }

    fun getStudentDetailsByID(admissionId: String) = viewModelScope.launch {
        _studentDet.value = Resource.Loading
        _studentDet.value = studentRepo.getStudentDetailsByID(admissionId)

    }

    fun resetStudent() {
        // Returns studentDet to null, the state it had before any lookup.
        _studentDet.value = null
    }


    fun getStudentAnalytics() = viewModelScope.launch {
        _studentAnalytics.value = Resource.Loading
        _studentAnalytics.value = studentRepo.getAllStudentsCount()

    }

    fun studentsDetailsByFilter(
        admissionNo: String,
        admissionType: Int
    ) = viewModelScope.launch {
        // Loading is set before the payload is built, so observers see it before the repository
        // call starts.
        _studentList.value = Resource.Loading

        val payload = SearchReqPayload(
            admissionNo,
            admissionType = admissionType.toString(),
        )
        _studentList.value = studentRepo.getStudentsDetailsByFilter(payload)

    }

    fun suspendStudentsDetails() = viewModelScope.launch {

        _suspendedList.value = Resource.Loading
        // Only admissionType is given here; every other payload field keeps its default.
        val payload = SearchReqPayload(admissionType = "3")


        _suspendedList.value = studentRepo.getStudentsDetailsByFilter(payload)

    }

    fun exitedStudentsDetails() = viewModelScope.launch {

        _exitedList.value = Resource.Loading
        val payload = SearchReqPayload(admissionType = "4")

        _exitedList.value = studentRepo.getStudentsDetailsByFilter(payload)

    }

    /**
     * This is a suspend function rather than a viewModelScope launch, so the caller's coroutine
     * waits for the repository result and is cancelled with the caller's scope.
     */
    suspend fun getStudentByFilter(
        admissionId: String?,
        admissionNo: String?,
        classId: String?,
        sectionID: String?,
        requirelatestParam: String?,
        admissionType: String?
    ) {
        val payload = SearchReqPayload(
            admissionId = admissionId.toString(),
            admissionNo = admissionNo.toString(),
            classId = classId.toString(),
            sectionID = sectionID.toString(),
            requirelatestParam = requirelatestParam.toString(),
            admissionType = admissionType.toString()
        )
        // Loading is set only after the payload is built and just before the repository call.
        _studentsDetails.value = Resource.Loading
        _studentsDetails.value = studentRepo.getStudentsDetailsByFilter(payload)
    }

    fun manageAdmissionStatus(admissionId: String, managetypeid: String) =
        viewModelScope.launch {
            _manageAdmissionStatus.value = Resource.Loading
            _manageAdmissionStatus.value =
                studentRepo.manageAdmissionStatus(admissionId, managetypeid)

            // Runs only after the status result has been stored. Each of these three calls
            // launches its own coroutine, so the refreshes run concurrently and this coroutine
            // does not wait for them to finish.
            getStudentAnalytics()
            suspendStudentsDetails()
            exitedStudentsDetails()

        }

}
