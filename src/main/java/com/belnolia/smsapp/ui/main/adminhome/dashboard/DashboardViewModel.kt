/*
 * Backs the admin dashboard screen by exposing one read-only StateFlow per data source, each
 * starting at null, switching to Resource.Loading when a request begins and then holding the
 * repository's Resource result. Creating the model starts one coroutine that loads session data,
 * then admin dashboard data, then validates the stored user id, each step finishing before the
 * next. School info, the profile bitmap, today's figures and refreshes load only when the UI calls
 * the public launchers. Logout and saving basic info go through the field-injected
 * UserPreferences.
 */
package com.belnolia.smsapp.ui.main.adminhome.dashboard

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.UserPreferences
import com.belnolia.smsapp.data.models.admindashboard.AdminDashboardInfo
import com.belnolia.smsapp.data.models.adminsettings.dashboard.TodaysDashBoardInfo
import com.belnolia.smsapp.data.models.adminsettings.schoolinfo.SchoolDetails
import com.belnolia.smsapp.data.models.auth.LocalData
import com.belnolia.smsapp.data.models.auth.UserValidation
import com.belnolia.smsapp.data.repo.adminsettings.Schoolinfo
import com.belnolia.smsapp.data.repo.adminsettings.SettingsDashBoard
import com.belnolia.smsapp.data.repo.auth.Login
import com.belnolia.smsapp.data.repo.auth.UserPref
import com.belnolia.smsapp.data.repo.dashboard.AdminDashboard
import com.belnolia.smsapp.data.repo.filedownloader.Downloader
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class DashboardViewModel @Inject constructor(
    private val prefrepository: UserPref,
    private val authrepository: Login,
    private val repository: Schoolinfo,
    private val settingsdashBoardRepository: SettingsDashBoard,
    private val adminDashBoardRepository : AdminDashboard,
    private val downloader: Downloader,
) : ViewModel() {

    /**
     * Injected as a field rather than through the constructor, so it is set only after
     * construction; the startup coroutine never reads it, only logout and saveBasicInfo do.
     */
    @Inject
    lateinit var userPreferences: UserPreferences

    /**
     * In every flow pair below, null means no request has been made yet, which lets observers tell
     * that apart from Loading.
     */
    private val _userInfoFromDataStore = MutableStateFlow<Resource<LocalData>?>(null)
    val userInfoFromDataStore: StateFlow<Resource<LocalData>?> = _userInfoFromDataStore


    private val _userValidationById = MutableStateFlow<Resource<UserValidation>?>(null)
    val userValidationById: StateFlow<Resource<UserValidation>?> = _userValidationById


    private val _schoolInfo = MutableStateFlow<Resource<SchoolDetails?>?>(null)
    val schoolInfo: StateFlow<Resource<SchoolDetails?>?> = _schoolInfo


    private val _profileBitmap = MutableStateFlow<Resource<Bitmap?>?>(null)
    val profileBitmap: StateFlow<Resource<Bitmap?>?> = _profileBitmap


    private val _todaysDashboardInfo = MutableStateFlow<Resource<TodaysDashBoardInfo?>?>(null)
    val todaysDashboardInfo: StateFlow<Resource<TodaysDashBoardInfo?>?> = _todaysDashboardInfo


    private val _adminDashboardInfo = MutableStateFlow<Resource<AdminDashboardInfo>?>(null)
    /**
     * Both the startup load and getAdminDashboardInfo write this same flow, so observers see
     * either one's result.
     */
    val adminDashboardInfo2: StateFlow<Resource<AdminDashboardInfo>?> = _adminDashboardInfo

    init {
        init()
    }

    /**
     * The calls run one after another in a single coroutine, so validation waits for the session
     * and dashboard loads, and a failure thrown by an earlier step stops the later ones.
     */
    private fun init() = viewModelScope.launch {
        getSesionData()
        getAdminDashBoardData()
        validateUSerStatus()
    }

    private val _isRefreshing = MutableStateFlow<Boolean>(false)
    /**
     * The mutable flow itself is exposed, with no read-only StateFlow view as the others have.
     */
    val isRefreshing = _isRefreshing

    /**
     * Sets the refreshing flag around the fetch; if the repository call throws, the flag is never
     * reset to false.
     */
    fun getAdminDashboardInfo() = viewModelScope.launch {
        _isRefreshing.value = true
        _adminDashboardInfo.value = Resource.Loading
        _adminDashboardInfo.value = adminDashBoardRepository.AdminDashboardInfo()
        _isRefreshing.value = false
    }

    /**
     * Same load as the public refresh but leaves the refreshing flag untouched, for use during
     * startup.
     */
    private suspend fun getAdminDashBoardData() {
        _adminDashboardInfo.value = Resource.Loading
        _adminDashboardInfo.value = adminDashBoardRepository.AdminDashboardInfo()
    }

    private suspend fun getSesionData() {
        _userInfoFromDataStore.value = Resource.Loading
        _userInfoFromDataStore.value = prefrepository.GetUserSessionData()
    }

    private suspend fun validateUSerStatus() {
        // Validation runs only when the id is non-empty and not the literal text "null".
        val userId = prefrepository.GetUserSpecificKeyData("USERID")
        if (userId.isNotEmpty() && userId != "null") {
            _userValidationById.value = Resource.Loading
            _userValidationById.value = authrepository.ValidateUser(userId)
        }
    }

    fun logout() = viewModelScope.launch {
        // The id is read before clear() because reading it afterwards would find the preferences
        // already wiped.
        val userId = prefrepository.GetUserSpecificKeyData("USERID")
        userPreferences.clear()
        // With no stored id only the local preferences are cleared and no repository logout is
        // sent.
        if (!userId.isNullOrEmpty()) {
            authrepository.logout(userId)
        }
    }

    /**
     * Public launcher for the private suspend loader, since the UI cannot call suspend functions
     * directly.
     */
    fun getSchoolInfoNonSuspended() = viewModelScope.launch {
        getSchoolInfo()
    }

    private suspend fun getSchoolInfo() {
        _schoolInfo.value = Resource.Loading
        _schoolInfo.value = repository.getSchoolInfo()
    }

    fun getBitMapFromURL(context: Context, url: String) = viewModelScope.launch {
        bitmapFromURL(context, url)
    }

    private suspend fun bitmapFromURL(context: Context, url: String) {
        _profileBitmap.value = Resource.Loading
        // The Context is passed straight to the downloader; the result, including failures,
        // arrives wrapped in a Resource.
        _profileBitmap.value = downloader.getBitmapFromUrl(url, context)
    }


    fun saveBasicInfo(
        profilepicname: String,
        profilepicversion: String,
        address: String,
        city: String,
        pin: String,
        state: String,
        country: String,
        contact_mobileno: String,
        emailid: String,
        configJson: String
    ) = viewModelScope.launch {
        // Any exception from saving is swallowed, so the returned Job completes normally and
        // callers get no signal that the save failed.
        try {
            userPreferences.saveBasicInfo(
                profilepicname,
                profilepicversion,
                address,
                city,
                pin,
                state,
                country,
                contact_mobileno,
                emailid,
                configJson
            )
        } catch (_: Exception) {
        }
    }

    /**
     * Unlike the admin dashboard refresh, this load does not touch the refreshing flag.
     */
    fun getTodayDashBaordInfo() = viewModelScope.launch {
        _todaysDashboardInfo.value = Resource.Loading
        _todaysDashboardInfo.value = settingsdashBoardRepository.todaysdashBoardInfo()
    }

}
