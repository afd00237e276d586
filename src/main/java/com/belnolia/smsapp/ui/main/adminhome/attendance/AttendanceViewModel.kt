/*
 * Loads attendance report items through the injected attendance repository and publishes them as a
 * read-only state flow. Creating the view model starts a load at once, with an empty date and
 * employee id 0. Each load sets the state to Loading and then to the repository's result.
 */
package com.belnolia.smsapp.ui.main.adminhome.attendance

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.attendance.report.AttendanceAPReportInfoItem
import com.belnolia.smsapp.data.repo.attendance.Attendance
import com.belnolia.smsapp.data.repo.employee.Employee
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class AttendanceViewModel
@Inject constructor(
    private val attendanceRepo: Attendance,
    private val emp : Employee
) : ViewModel() {

    // Starts as null; the load begun in the init block sets it to Loading.
    private val _apReports = MutableStateFlow<Resource<List<AttendanceAPReportInfoItem>>?>(null)
    val apReports : StateFlow<Resource<List<AttendanceAPReportInfoItem>>?> get() = _apReports

    init {
        getAttendanceAPReports("",0)
    }

    // Returns the launched Job so callers can cancel or join this load.
    fun getAttendanceAPReports(date: String, empId: Int): Job = viewModelScope.launch {
        _apReports.value = Resource.Loading
        _apReports.value = attendanceRepo.getAttendanceReports(date, empId)
    }


}
