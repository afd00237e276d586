/*
 * Loads the staff directory through the injected employee repository and exposes the result as a
 * state flow for the screen to collect. Loading starts once when the view model is built, and
 * calling getStaffDirecoryList again reloads it.
 */
package com.belnolia.smsapp.ui.main.employeehome.staffdirectory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.employee.EmployeeInfoItem
import com.belnolia.smsapp.data.repo.employee.Employee

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class StaffViewModel @Inject constructor(private val employeeRepo: Employee) :
    ViewModel() {

    /**
     * Starts as null, before any request has set a state.
     */
    private val _employeeList =
        MutableStateFlow<Resource<List<EmployeeInfoItem>>?>(null)
    val employeeList: MutableStateFlow<Resource<List<EmployeeInfoItem>>?>
        get() = _employeeList

    init {
        getStaffDirecoryList()
    }

    /**
     * Runs in viewModelScope, so the request is cancelled if the view model is cleared.
     */
    fun getStaffDirecoryList() = viewModelScope.launch {
        // Setting Loading first keeps the progress indicator showing until the repository returns
        // its result.
        _employeeList.value = Resource.Loading
        _employeeList.value = employeeRepo.getStaffDirectoryList()
    }
}
