/*
 * Keeps one employee lookup result in a StateFlow for the profile screen: getEmployeeById first
 * publishes Loading, then replaces it with whatever the repository returns.
 */
package com.belnolia.smsapp.ui.main.employeehome.myprofile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.employee.EmployeeInfoItem
import com.belnolia.smsapp.data.repo.employee.Employee
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MyProfileViewModel @Inject constructor(
    private val employeeRepo: Employee
) : ViewModel() {
    /**
     * Stays null until getEmployeeById is first called, so collectors must handle null separately
     * from Loading.
     */
    private val _employeeList = MutableStateFlow<Resource<List<EmployeeInfoItem>>?>(null)
    val employeeList: MutableStateFlow<Resource<List<EmployeeInfoItem>>?>
        get() = _employeeList

    /**
     * Each call starts a new coroutine without cancelling earlier ones, and the returned Job lets
     * callers cancel or join it.
     */
    fun getEmployeeById(empid:Int): Job = viewModelScope.launch {
        _employeeList.value = Resource.Loading
        _employeeList.value = employeeRepo.getEmployees(empid, 2, 0, 0, false, 0)
    }
}
