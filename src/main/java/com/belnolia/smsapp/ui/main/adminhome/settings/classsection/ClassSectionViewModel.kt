/*
 * Loads the stored user session and the admin class-with-section list, and publishes each as a
 * nullable StateFlow of Resource. One coroutine started at construction reads the session first
 * and only then requests the classes, and each flow goes from null to Loading to the repository's
 * result. A successful session read is also cached in a lateinit field behind userSessionData.
 */
package com.belnolia.smsapp.ui.main.adminhome.settings.classsection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.classInfo.ClassInfoItem
import com.belnolia.smsapp.data.models.auth.LocalData
import com.belnolia.smsapp.data.repo.auth.UserPref
import com.belnolia.smsapp.data.repo.classsection.ClassSection
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ClassSectionViewModel @Inject constructor(
    private val repositoryClass: ClassSection,
    private val prefrepository: UserPref
) :
    ViewModel() {
    private val _classList = MutableStateFlow<Resource<ArrayList<ClassInfoItem>>?>(null)
    val classList: StateFlow<Resource<ArrayList<ClassInfoItem>>?> = _classList

    private val _userInfoFromDataStore = MutableStateFlow<Resource<LocalData>?>(null)
    val userInfoFromDataStore: StateFlow<Resource<LocalData>?> = _userInfoFromDataStore

    /**
     * This is set only on a Success from GetUserSessionData, so reading userSessionData before
     * that, or after a Failure, throws UninitializedPropertyAccessException.
     */
    private lateinit var _userSessionData: LocalData


    init {
        init()
    }

    val userSessionData: LocalData
        get() = _userSessionData

    private fun init() = viewModelScope.launch {
        getSesionData()
        getClassDetails()
    }

    private suspend fun getClassDetails() {
        _classList.value = Resource.Loading
        _classList.value = repositoryClass.getClasswithSection(
            null,
            sectionRequire = true,
            isAdmin = true
        )
    }

    private suspend fun getSesionData() {
        _userInfoFromDataStore.value = Resource.Loading
        // The repository result is re-emitted branch by branch, and a Failure is rebuilt with the
        // same code, description and body.
        when (val result = prefrepository.GetUserSessionData()) {
            is Resource.Success -> {
                _userInfoFromDataStore.value = Resource.Success(result.result)
                _userSessionData = result.result
            }
            is Resource.Loading -> {
                // A Loading result leaves the flow in Loading and the session field unset.
                _userInfoFromDataStore.value = Resource.Loading
            }
            is Resource.Failure -> {
                _userInfoFromDataStore.value = Resource.Failure(
                    result.errorCode,
                    result.errorCodeDescription,
                    result.errorMsgBody
                )
            }
        }
    }
}
