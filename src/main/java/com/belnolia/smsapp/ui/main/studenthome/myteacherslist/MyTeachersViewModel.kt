/*
 * Fetches the student's teacher list from the employee repository as soon as the view model is
 * created. It publishes the list through a state flow that starts at null, becomes Loading, and
 * then holds whatever Resource the repository returns.
 */
package com.belnolia.smsapp.ui.main.studenthome.myteacherslist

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
class MyTeachersViewModel @Inject constructor(private val employeeRepo: Employee) : ViewModel() {

    private val _teachersList: MutableStateFlow<Resource<List<EmployeeInfoItem>>?> = MutableStateFlow(null)
    val teachersList get() = _teachersList

    init {
        getEmployees()
    }
    /**
     * Runs in viewModelScope, so the fetch is cancelled when the view model is cleared; the
     * returned Job lets a caller await or cancel a reload.
     */
    fun getEmployees(): Job = viewModelScope.launch {
        _teachersList.value = Resource.Loading
        _teachersList.value = employeeRepo.getMyTeacherList()
    }
}
