/*
 * Backs the employee dashboard screen by loading session data, user validation, dashboard info and
 * the class list into state flows. Each flow starts null, moves to Resource.Loading and then holds
 * the repository result. Construction launches three independent coroutines in viewModelScope, so
 * their results can arrive in any order. Only the session read and validation share a coroutine,
 * and they run one after the other. The logout method reads the stored user id, clears preferences
 * and then tells the server.
 */
package com.belnolia.smsapp.ui.main.employeehome.dashboard

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.UserPreferences
import com.belnolia.smsapp.data.models.adminsettings.classInfo.ClassInfoItem
import com.belnolia.smsapp.data.models.auth.LocalData
import com.belnolia.smsapp.data.models.auth.UserValidation
import com.belnolia.smsapp.data.models.empdashboard.EmpDashboardInfo
import com.belnolia.smsapp.data.repo.auth.Login
import com.belnolia.smsapp.data.repo.auth.UserPref
import com.belnolia.smsapp.data.repo.classsection.ClassSection
import com.belnolia.smsapp.data.repo.employee.Employee
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The userPreferences field is field-injected and is read only inside logout, not during
 * construction.
 */
class EmployeeDashboardViewModel @Inject constructor(
    private val prefrepository: UserPref,
    private val authrepository: Login,
    private val classSection: ClassSection,
    private val emp: Employee
) : ViewModel() {

    // General Use

    @Inject
    lateinit var userPreferences: UserPreferences
    private val _userInfoFromDataStore = MutableStateFlow<Resource<LocalData>?>(null)
    val userInfoFromDataStore : StateFlow<Resource<LocalData>?> = _userInfoFromDataStore

    // User Validation
    private val _userValidationById = MutableStateFlow<Resource<UserValidation>?>(null)
    val userValidationById: StateFlow<Resource<UserValidation>?> get() = _userValidationById

    //CLass List
    private val _classList = MutableStateFlow<Resource<List<ClassInfoItem>>?> (null)
    val classList  = _classList

    // Employee Dashboard

    private val _empDashboardInfo  = MutableStateFlow<Resource<EmpDashboardInfo>?> (null)
    val empDashboardInfo  = _empDashboardInfo
    /**
     * Compose state that is true while a dashboard fetch is running, so the UI can show progress.
     */
    val isRefreshing: MutableState<Boolean> = mutableStateOf(false)


    /**
     * Starts all three loads as soon as the ViewModel is created.
     */
    init {
        init()
        getEmpDashboard()
        loadClassList()

    }

    /**
     * Runs validation only after the session data has been stored.
     */
    private fun init() = viewModelScope.launch {
        getSesionData()
        validateUSerStatus()
    }

    /**
     * This is public, so it can be called again to reload; each call sets isRefreshing true until
     * its own result is stored.
     */
    fun getEmpDashboard() = viewModelScope.launch {
        isRefreshing.value = true
        _empDashboardInfo.value = Resource.Loading
        _empDashboardInfo.value = emp.getEmployeeDashboardItem()
        isRefreshing.value = false
    }

    private suspend fun validateUSerStatus() {
        val userId = prefrepository.GetUserSpecificKeyData("USERID")
        // When no usable id is stored, including the literal text "null", validation is skipped
        // and the flow stays null.
        if (userId.isNotEmpty() && userId != "null") {
            _userValidationById.value = Resource.Loading
            _userValidationById.value = authrepository.ValidateUser(userId)
        }
    }

    private suspend fun getSesionData() {
        _userInfoFromDataStore.value = prefrepository.GetUserSessionData()
    }

    fun logout() = viewModelScope.launch {
      // The id is captured before the preferences are cleared.
      val userId = prefrepository.GetUserSpecificKeyData("USERID")
        userPreferences.clear()
        // Notify the server only when a user id was stored
        if (!userId.isNullOrEmpty()) {
            authrepository.logout(userId)
        }
    }

    private  fun  loadClassList() = viewModelScope.launch {
        _classList.value = Resource.Loading
        _classList.value = classSection.getClasswithSection("", true,true)
    }
}
