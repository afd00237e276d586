/*
 * Tracks three separate request states: students, class sections and OTP results. Each is a
 * nullable state flow that goes from null to Loading to the repository's Resource when its request
 * method runs in viewModelScope. The reset methods set a flow back to null, so an observer stops
 * seeing the last result.
 */
package com.belnolia.smsapp.ui.common.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.classInfo.ClassInfoItem
import com.belnolia.smsapp.data.models.auth.OTP
import com.belnolia.smsapp.data.models.student.StudentInfo
import com.belnolia.smsapp.data.models.student.search.SearchReqPayload
import com.belnolia.smsapp.data.repo.auth.OtpOnBehalf
import com.belnolia.smsapp.data.repo.classsection.ClassSection
import com.belnolia.smsapp.data.repo.student.Student
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class CommonViewModel @Inject constructor(
    private val student: Student,
    private val classSection: ClassSection,
    private val otp: OtpOnBehalf
) : ViewModel() {

    /**
     * Null means no student search has run since creation or since the last resetStudentList call.
     */
    private val _studentList = MutableStateFlow<Resource<List<StudentInfo>>?>(null)
    val studentList = _studentList

    private val _classSectionList =
        MutableStateFlow<Resource<ArrayList<ClassInfoItem>>?>(null)
    val classSectionList get() = _classSectionList

    private val _otpResult =
        MutableStateFlow<Resource<OTP>?>(null)
    val otpResult = _otpResult


    fun getClassSection() = viewModelScope.launch {
        _classSectionList.value = Resource.Loading
        _classSectionList.value = classSection.getClasswithSection("", true, true)
    }

    fun getAllStudent(item: SearchReqPayload) = viewModelScope.launch {
        _studentList.value = Resource.Loading
        _studentList.value = student.getStudentsDetailsByFilter(item)
    }

    /**
     * The id is typed Any and is passed unchanged, together with type, to OtpOnBehalf. Observers
     * see Loading until that call returns.
     */
    fun generateOtp(id: Any, type: String) =
        viewModelScope.launch {
            _otpResult.value = Resource.Loading
            _otpResult.value = otp.generateOtp(id, type)
        }

    fun resetStudentList(){
        _studentList.value = null
    }
    fun resetClassSectionList(){
        _classSectionList.value = null
    }
    fun resetOtpResult(){
        _otpResult.value = null
    }

}
