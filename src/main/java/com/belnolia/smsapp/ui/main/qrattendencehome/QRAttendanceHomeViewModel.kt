/*
 * Holds the QR attendance home screen's state in flows that start at null, switch to
 * Resource.Loading when a request starts, then hold the repository's result. On creation it loads
 * the stored session and then checks the stored user id with the auth repository. Passcode checks,
 * device registration, QR metadata, logout and saving the device GUID are started by the caller in
 * viewModelScope, so they are cancelled when the view model is cleared.
 */
package com.belnolia.smsapp.ui.main.qrattendencehome

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.UserPreferences
import com.belnolia.smsapp.data.models.attendance.AttendanceDevice
import com.belnolia.smsapp.data.models.attendance.AttendanceQRMetaData
import com.belnolia.smsapp.data.models.attendance.AttendanceVerifyResponse
import com.belnolia.smsapp.data.models.auth.LocalData
import com.belnolia.smsapp.data.models.auth.UserValidation
import com.belnolia.smsapp.data.repo.attendance.Attendance
import com.belnolia.smsapp.data.repo.auth.Login
import com.belnolia.smsapp.data.repo.auth.UserPref

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class QRAttendanceHomeViewModel @Inject constructor(
    private val attendanceRepo: Attendance,
    private val prefrepository: UserPref,
    private val authrepository: Login
) : ViewModel() {
    /**
     * Set by field injection after the constructor runs. The init coroutine never touches it; only
     * logout and saveQRDeviceRegGUID do.
     */
    @Inject
    lateinit var userPreferences: UserPreferences
    private val _userInfoFromDataStore = MutableStateFlow<Resource<LocalData>?>(null)
    val userInfoFromDataStore: StateFlow<Resource<LocalData>?>
        get() = _userInfoFromDataStore

    private val _verifyResult = MutableStateFlow<Resource<AttendanceVerifyResponse>?>(null)
    val verifyResponse: MutableStateFlow<Resource<AttendanceVerifyResponse>?>
        get() = _verifyResult

    private val _registerResult = MutableStateFlow<Resource<AttendanceVerifyResponse>?>(null)
    val registerResponse: MutableStateFlow<Resource<AttendanceVerifyResponse>?>
        get() = _registerResult

    private val _qrMetaData = MutableStateFlow<Resource<AttendanceQRMetaData>?>(null)
    val qrMetaData: MutableStateFlow<Resource<AttendanceQRMetaData>?>
        get() = _qrMetaData

    private val _userValidationById = MutableStateFlow<Resource<UserValidation>?>(null)
    val userValidationById: StateFlow<Resource<UserValidation>?>
        get() = _userValidationById

    init {
        init()
    }

    /**
     * Both steps suspend in one coroutine, so the session load finishes before user validation
     * starts.
     */
    private fun init(): Job = viewModelScope.launch {
        getSesionData()
        validateUSerStatus()
    }

    suspend fun getSesionData() {

        _userInfoFromDataStore.value = Resource.Loading
        _userInfoFromDataStore.value = prefrepository.GetUserSessionData()
    }

    fun verifyPasscode(code: Int) = viewModelScope.launch {
        _verifyResult.value = Resource.Loading
        _verifyResult.value = attendanceRepo.verifyPasscode(code)
    }

    fun registerUser(user: AttendanceDevice) {
        viewModelScope.launch {
            _registerResult.value = Resource.Loading
            _registerResult.value = attendanceRepo.registerUser(user)
        }
    }

    /**
     * Each call launches its own coroutine. Overlapping calls can finish in any order, and
     * whichever finishes last sets the value.
     */
    fun getQRMetaData(uid: String) = viewModelScope.launch {
        _qrMetaData.value = Resource.Loading
        _qrMetaData.value = attendanceRepo.generateAttendanceQR(uid)
    }

    fun logout() = viewModelScope.launch {
        // The id is read before local preferences are cleared, so it is captured first. The remote
        // logout is skipped when the id is null or empty.
        val userId = prefrepository.GetUserSpecificKeyData("USERID")
        userPreferences.clear()
        if (!userId.isNullOrEmpty()) {
            authrepository.logout(userId)
        }
    }

    private suspend fun validateUSerStatus() {

        val userId = prefrepository.GetUserSpecificKeyData("USERID")

        // Validation runs only for a non-empty id that is not the text "null". For "" or "null",
        // userValidationById stays null and never shows Loading.
        if (userId.length > 0 && userId != "null") {
            _userValidationById.value = Resource.Loading
            _userValidationById.value = authrepository.ValidateUser(userId)
        }
    }

    fun saveQRDeviceRegGUID(qrDeviceregGuid: String) = viewModelScope.launch {
        // Any exception from saving is caught, so the returned Job completes normally and the
        // caller never sees the failure.
        try {
            userPreferences.saveQRDeviceRegGuid(qrDeviceregGuid)
        } catch (ex: Exception) {
            // Failures while saving are ignored.
        }
    }

}
