/*
 * Holds the state for the employee-management screen in StateFlows: a dashboard count, the
 * suspended and exited employee lists, and the outcome of a status change. Each flow starts null,
 * is set to Loading and then takes the repository's result. Construction loads the dashboard and
 * the suspended list. Every list load or status change ends by reloading the dashboard.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.manage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.admindashboard.EmpSubjectcount
import com.belnolia.smsapp.data.models.employee.EmployeeInfoItem
import com.belnolia.smsapp.data.repo.employee.Employee
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class EmployeeManageViewModel @Inject constructor(private val employee: Employee) : ViewModel() {
    /**
     * Null means no load has started yet.
     */
    private val _empDash = MutableStateFlow<Resource<EmpSubjectcount>?>(null)
    val empDash get() = _empDash


    private val _suspendedEmployeeList = MutableStateFlow<Resource<List<EmployeeInfoItem>>?>(null)
    val suspendedEmployeeListFlow get() = _suspendedEmployeeList

    private val _exitedEmployeeList = MutableStateFlow<Resource<List<EmployeeInfoItem>>?>(null)
    val exitedEmployeeListFlow get() = _exitedEmployeeList

    private val _statusResult = MutableStateFlow<Resource<Boolean>?>(null)
    val statusResult get() = _statusResult

    init {
        getEmployeeUtils()
        getSuspendedEmployeeList()
    }


    /**
     * Each call launches its own coroutine in viewModelScope, so overlapping calls may finish in
     * any order, and the last one to finish sets the value.
     */
    fun getEmployeeUtils() = viewModelScope.launch {
        _empDash.value = Resource.Loading
        val result = employee.getEmployeeDashboard()
        _empDash.value = result
    }

    fun getSuspendedEmployeeList() = viewModelScope.launch {
        _suspendedEmployeeList.value = Resource.Loading
        //status == 3 >> Suspended List
        val result = employee.getEmployees(0, 3, 0, 0, false, 0)
        _suspendedEmployeeList.value = result
        getEmployeeUtils() //change dashboard value when change state
    }

    fun getExitedEmployeeList() = viewModelScope.launch {
        _exitedEmployeeList.value = Resource.Loading
        //status == 4 >> Exit List
        val result = employee.getEmployees(0, 4, 0, 0, false, 0)
        _exitedEmployeeList.value = result
        getEmployeeUtils() //change dashboard value when change state
    }

    /**
     * Once the status change returns, it reloads the dashboard and the suspended list but not the
     * exited list, and the suspended reload refreshes the dashboard a second time.
     */
    fun changeStatus(id: Int, status: Int) = viewModelScope.launch {
        _statusResult.value = Resource.Loading
        val result = employee.changeStatus(id, status)
        _statusResult.value = result
        getEmployeeUtils() //change dashboard value when change state
        getSuspendedEmployeeList() //reload suspended list when change state
    }


}
