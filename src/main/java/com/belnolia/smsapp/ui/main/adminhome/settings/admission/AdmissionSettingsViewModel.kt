/*
 * Loads the user's session and then the admission configuration into observable state for a
 * settings screen. On creation, init starts one coroutine in viewModelScope that runs
 * getSesionData and then getSchoolInfo in turn. The admission request therefore starts only after
 * the session read returns, whatever its outcome. Each flow starts as null, is set to
 * Resource.Loading just before its request, and then holds that request's result.
 */
package com.belnolia.smsapp.ui.main.adminhome.settings.admission

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.admission.AdmissionConfig
import com.belnolia.smsapp.data.models.auth.LocalData
import com.belnolia.smsapp.data.repo.adminsettings.Admission
import com.belnolia.smsapp.data.repo.auth.UserPref
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AdmissionSettingsViewModel @Inject constructor(
    private val repository: Admission,
    private val prefrepository: UserPref,
) : ViewModel() {

    /**
     * Assigned only when the session read succeeds, so reading userSessionData before that, or
     * after a Failure, throws UninitializedPropertyAccessException.
     */
    private lateinit var _userSessionData: LocalData
    val userSessionData get() = _userSessionData

    /**
     * Null means the load has not started yet, which observers can tell apart from Loading.
     */
    private val _admissionSettings = MutableStateFlow<Resource<AdmissionConfig>?>(null)
    val admissionSettings: StateFlow<Resource<AdmissionConfig>?> = _admissionSettings
    private val _userInfoFromDataStore = MutableStateFlow<Resource<LocalData>?>(null)
    val userInfoFromDataStore: StateFlow<Resource<LocalData>?> = _userInfoFromDataStore

    init {
        init()
    }

    // Loads the session first, then the admission settings
    private fun init(): Job = viewModelScope.launch {
        getSesionData()
        getSchoolInfo()
    }

    /**
     * Rebuilds each Resource case field by field instead of forwarding the repository object, and
     * on Success also keeps the LocalData for userSessionData.
     */
    private suspend fun getSesionData() {
        _userInfoFromDataStore.value = Resource.Loading
        val sessionDataResult = prefrepository.GetUserSessionData()

        when (sessionDataResult) {
            is Resource.Success -> {
                _userInfoFromDataStore.value = Resource.Success(sessionDataResult.result)
                _userSessionData = sessionDataResult.result
            }
            is Resource.Loading -> {
                _userInfoFromDataStore.value = Resource.Loading
            }
            is Resource.Failure -> {
                _userInfoFromDataStore.value = Resource.Failure(
                    sessionDataResult.errorCode,
                    sessionDataResult.errorCodeDescription,
                    sessionDataResult.errorMsgBody
                )
            }
        }

    }

    private suspend fun getSchoolInfo() {
       _admissionSettings.value =Resource.Loading
        val admissionSettingsfirebaseresult = repository.getAdmissionSettings()
        // The repository result is published unchanged, so a Failure replaces Loading with no
        // mapping.
        _admissionSettings.value = admissionSettingsfirebaseresult
    }

}
