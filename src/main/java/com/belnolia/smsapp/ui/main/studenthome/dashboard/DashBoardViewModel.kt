/*
 * Drives the student dashboard: on creation one coroutine loads stored session data, fetches the
 * dashboard, then validates the stored user id, each step waiting for the one before. Results go
 * out as nullable StateFlows of Resource, where null means not yet requested and Loading is set
 * before each repository call. Logout clears stored preferences, then tells the server.
 */
package com.belnolia.smsapp.ui.main.studenthome.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.UserPreferences
import com.belnolia.smsapp.data.models.auth.LocalData
import com.belnolia.smsapp.data.models.auth.UserValidation
import com.belnolia.smsapp.data.models.studentdashboard.StudentDashboardInfo
import com.belnolia.smsapp.data.repo.auth.Login
import com.belnolia.smsapp.data.repo.auth.UserPref
import com.belnolia.smsapp.data.repo.student.Student
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class DashBoardViewModel @Inject constructor(
    private val prefrepository: UserPref,
    private val authrepository: Login,
    private val studentRepo: Student
):ViewModel() {
    /**
     * Filled by field injection after the constructor runs, so init() must not read it; only
     * logout uses it.
     */
    @Inject
    lateinit var userPreferences: UserPreferences
    private val _userInfoFromDataStore = MutableStateFlow<Resource<LocalData>?>(null)
    val userInfoFromDataStore: StateFlow<Resource<LocalData>?> = _userInfoFromDataStore
    private val _userValidationById = MutableStateFlow<Resource<UserValidation>?>(null)
    val userValidationById: StateFlow<Resource<UserValidation>?> = _userValidationById

    private val _studentDashboard = MutableStateFlow<Resource<StudentDashboardInfo>?>(null)
    val isRefreshing= MutableStateFlow(false)
    init {
        init()
    }

    private fun init() = viewModelScope.launch {
        getSesionData()
        getStudentDashboard()
        validateUSerStatus()
    }

    private suspend fun validateUSerStatus() {
            val userid=prefrepository.GetUserSpecificKeyData("USERID")
            // An empty id or the literal text "null" skips validation and leaves the flow at null.
            if(userid.isNotEmpty() && userid!="null"){
                _userValidationById.value=Resource.Loading
                _userValidationById.value=authrepository.ValidateUser(userid)
            }
    }

    private suspend fun getSesionData() {
        _userInfoFromDataStore.value = prefrepository.GetUserSessionData()
    }

    fun logout() = viewModelScope.launch {
        // The id is read before clear() so it is still there for the server logout call.
        val userId:String=prefrepository.GetUserSpecificKeyData("USERID")
        userPreferences.clear()
        if(userId.isNotEmpty()) {
            authrepository.logout(userId)
        }

    }
    fun getStudentDashboard() = viewModelScope.launch {
       // isRefreshing stays true only while this fetch runs, so a refresh indicator can follow it.
       isRefreshing.value=true
        _studentDashboard.value=Resource.Loading
        _studentDashboard.value = studentRepo.getStudentDashboard()
        isRefreshing.value=false
    }
    val studentDashboardFlow: MutableStateFlow<Resource<StudentDashboardInfo>?>
        get() = _studentDashboard
}
