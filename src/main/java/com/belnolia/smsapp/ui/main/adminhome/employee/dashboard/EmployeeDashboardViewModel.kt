/*
 * Loads an employee's dashboard counts and the admission configuration from two repositories, and
 * exposes each as a state flow of Resource that starts as null. Construction starts both loads in
 * viewModelScope; each load sets Loading, then stores the repository's result.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.admindashboard.EmpSubjectcount
import com.belnolia.smsapp.data.models.adminsettings.admission.AdmissionConfig
import com.belnolia.smsapp.data.repo.adminsettings.Admission
import com.belnolia.smsapp.data.repo.employee.Employee
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class EmployeeDashboardViewModel @Inject constructor(
    private val employee: Employee,private val admissionSettingsRepo: Admission) : ViewModel() {
    private val _empDash: MutableStateFlow<Resource<EmpSubjectcount>?> = MutableStateFlow(null)
    private val _admissionSettings : MutableStateFlow<Resource<AdmissionConfig>?> = MutableStateFlow(null)
    val admissionSettings = _admissionSettings

    init {
        // Both loads start at construction, so collectors see Loading or a result without calling
        // anything.
        admissionSettings()
        getEmployeeDashboard()
    }
    val empDash: MutableStateFlow<Resource<EmpSubjectcount>?> get() = _empDash

    private fun admissionSettings(): Job = viewModelScope.launch {
        _admissionSettings.value = Resource.Loading
        _admissionSettings.value = admissionSettingsRepo.getAdmissionSettings()
    }
    /**
     * Public so callers can refresh; each call launches a new coroutine without cancelling an
     * earlier one, so whichever result arrives last is kept.
     */
    fun getEmployeeDashboard(): Job =
        viewModelScope.launch {
            _empDash.value = Resource.Loading
            _empDash.value=employee.getEmployeeDashboard()
        }
}
