/*
 * Loads a class list once when built, and employee lists on demand for a chosen class and section.
 * Each result goes out through a nullable state flow, which is null before any request and Loading
 * while a fetch runs. Each new employee request cancels the one still running.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.filter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.classInfo.ClassInfoItem
import com.belnolia.smsapp.data.models.employee.EmployeeInfoItem
import com.belnolia.smsapp.data.repo.classsection.ClassSection
import com.belnolia.smsapp.data.repo.employee.Employee
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class FilterByClassViewModel @Inject constructor(
    private val employee: Employee,
    private val classSection: ClassSection,
) : ViewModel() {

    private val _classList = MutableStateFlow<Resource<List<ClassInfoItem>>?>(null)
    val classList = _classList

    /**
     * Runs on construction, so observers get Loading and then the class list without calling
     * getClassList themselves.
     */
    init {
        getClassList()
    }

    fun getClassList(): Job = viewModelScope.launch {
        _classList.value = Resource.Loading
        _classList.value = classSection.getClasswithSection("", true, true)
    }

    private val _employeeList = MutableStateFlow<Resource<List<EmployeeInfoItem>>?>(null)
    val employeeList = _employeeList

    private var employeeJob: Job? = null

    fun getEmployees(classId: Any, sectionId: Any): Job {
        // Cancelling the earlier fetch, together with the isActive check below, means only the
        // latest request's result reaches employeeList when filters change quickly.
        employeeJob?.cancel()
        return viewModelScope.launch {
            _employeeList.value = Resource.Loading
            val result = employee.getEmployees(0, 2, classId, sectionId, false, 0)
            if (isActive) _employeeList.value = result
        }.also { employeeJob = it }
    }

}
