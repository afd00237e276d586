/*
 * Holds attendance screen state in three StateFlows, each wrapping a Resource from the Attendance
 * repository. Every loader sets its flow to Resource.Loading, then to whatever the suspended
 * repository call returns, inside viewModelScope. Null means no request has run yet or the result
 * was cleared. Construction starts the report and punch-item loads, while the punch flow fills
 * only through markattendance.
 */
package com.belnolia.smsapp.ui.main.employeehome.attendance

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.attendance.AttendanceDevice
import com.belnolia.smsapp.data.models.attendance.AttendanceVerifyResponse
import com.belnolia.smsapp.data.models.attendance.EmpAttendancePunch
import com.belnolia.smsapp.data.models.attendance.report.AttendanceAPReportInfoItem
import com.belnolia.smsapp.data.repo.attendance.Attendance
import com.belnolia.smsapp.data.repo.auth.Login
import com.belnolia.smsapp.data.repo.auth.UserPref
import com.belnolia.smsapp.data.repo.employee.Employee
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AttendanceViewModel @Inject constructor(
    private val prefrepository: UserPref,
    private val authrepository: Login,
    private val attendanceRepo:Attendance,
    private val emp : Employee
) : ViewModel(){

    val eMessage = mutableStateOf("")
    private val _attendancePunchItem = MutableStateFlow<Resource<EmpAttendancePunch?>?>(null)
    val attendancePunchItem : MutableStateFlow<Resource<EmpAttendancePunch?>?> = _attendancePunchItem

    private val _punchAttendance = MutableStateFlow<Resource<AttendanceVerifyResponse?>?>(null)
    val punchAttendance : MutableStateFlow<Resource<AttendanceVerifyResponse?>?> = _punchAttendance

    private val _apReports= MutableStateFlow<Resource<List<AttendanceAPReportInfoItem>>?>(null)
    val apReports : MutableStateFlow<Resource<List<AttendanceAPReportInfoItem>>?> = _apReports

    /**
     * Both loads run as separate coroutines, so their results may arrive in either order.
     */
    init {
        // Requests reports with an empty date and employee id 0, whose meaning the repository
        // decides.
        getAttendanceAPReports("",0)
        getAttendancePunchItem()
    }


    /**
     * Returns the launched Job, and each call overwrites the flow with its own Loading and result.
     */
    fun getAttendanceAPReports(date:String,empId:Int) = viewModelScope.launch {
             _apReports.value = Resource.Loading
            _apReports.value = attendanceRepo.getAttendanceReports(date,empId)
    }

    fun getAttendancePunchItem() = viewModelScope.launch {
        _attendancePunchItem.value = Resource.Loading
        _attendancePunchItem.value = attendanceRepo.getAttendancePunch()
    }

    fun markattendance(attendanceType : Int,isAdmin: Boolean,attendanceInfo : AttendanceDevice) = viewModelScope.launch {
        _punchAttendance.value = Resource.Loading
        _punchAttendance.value = attendanceRepo.recordAttendance(attendanceType,isAdmin,attendanceInfo)
    }

    fun resetPunchAttendance(){
        // Null rather than Loading puts the flow back in the state it had before any punch was
        // sent.
        _punchAttendance.value = null
    }

}
