/*
 * Holds the admin settings screen's data as StateFlows: the dashboard summary, religion and caste
 * lists, attendance master settings, the device list, and the result of saving master settings.
 * Every flow starts at null, moves to Resource.Loading, then takes whatever Resource its
 * repository returns. Construction starts all five loads. updatePunch reports its save result on a
 * separate flow, which resetUpdatePunchResult sets back to null.
 */
package com.belnolia.smsapp.ui.main.adminhome.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.caste.CasteInfoItem
import com.belnolia.smsapp.data.models.adminsettings.dashboard.SettingsDashBoardInfo
import com.belnolia.smsapp.data.models.adminsettings.religion.ReligionInfoItem
import com.belnolia.smsapp.data.models.attendance.AttendanceDevice
import com.belnolia.smsapp.data.models.attendance.AttendenceMasterSettings
import com.belnolia.smsapp.data.repo.adminsettings.Caste
import com.belnolia.smsapp.data.repo.adminsettings.Religion
import com.belnolia.smsapp.data.repo.adminsettings.SettingsDashBoard
import com.belnolia.smsapp.data.repo.attendance.Attendance
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SettingAdminViewModel@Inject constructor(
    private val repoSettingsDashBoard: SettingsDashBoard,
    private  val casteRepo: Caste,
    private val religionRepo: Religion,
    private val attendanceRepo: Attendance) :
    ViewModel() {

    /**
     * Null means no request has started yet, so collectors can tell that state apart from Loading.
     */
    private val _dashBoardInfo =
        MutableStateFlow<Resource<SettingsDashBoardInfo>?>(null)

    val dashBoardInfo: StateFlow<Resource<SettingsDashBoardInfo>?>
    get() = _dashBoardInfo

    private val _religionList =
        MutableStateFlow<Resource<List<ReligionInfoItem>>?>(null)

    private val _casteList =
        MutableStateFlow<Resource<List<CasteInfoItem>>?>(null)

    private val _attendanceMasterSettings =
        MutableStateFlow<Resource<AttendenceMasterSettings>?>(null)
    val attendanceMasterSettings = _attendanceMasterSettings

    private val _updateAttendanceMasterSettings =
        MutableStateFlow<Resource<Boolean>?>(null)
    val updateAttendanceMasterSettings = _updateAttendanceMasterSettings

    private val _devicesList =
        MutableStateFlow<Resource<List<AttendanceDevice>>?>(null)
    val devicesList = _devicesList

    /**
     * Each load launches its own coroutine, so the five requests run concurrently and finish in no
     * fixed order; viewModelScope cancels any still running when the ViewModel is cleared.
     */
    init {
        init()
        loadReligionList()
        loadCasteList()
        getAttendancePunchItem()
        getDevices()
    }
    /**
     * Launches the suspend dashboard load in viewModelScope; the other loads call their
     * repositories directly inside launch.
     */
    private fun init() = viewModelScope.launch {
        loadDashBoardInfo()
    }

    private suspend fun loadDashBoardInfo() {
        _dashBoardInfo.value = Resource.Loading
        _dashBoardInfo.value = repoSettingsDashBoard.dashBoardInfo()
    }

    private fun loadReligionList() = viewModelScope.launch {
        _religionList.value = Resource.Loading
        _religionList.value = religionRepo.getReligionInfo()
    }

    private fun loadCasteList() = viewModelScope.launch {
        _casteList.value = Resource.Loading
        _casteList.value = casteRepo.getCasteInfo()
    }

    /**
     * Calling this again sets the list back to Loading, then replaces it with the new result.
     */
    fun getDevices() = viewModelScope.launch {
        _devicesList.value = Resource.Loading
        _devicesList.value = attendanceRepo.getDevicesList()
    }

    /**
     * Each call starts its own coroutine, so with overlapping saves the flow keeps whichever
     * result arrives last, not necessarily the last one requested.
     */
    fun updatePunch(punchItem: AttendenceMasterSettings) = viewModelScope.launch {
        _updateAttendanceMasterSettings.value = Resource.Loading
        _updateAttendanceMasterSettings.value = attendanceRepo.updateAttendanceMasterSettings(punchItem)
    }

    fun getAttendancePunchItem() = viewModelScope.launch {
        _attendanceMasterSettings.value = Resource.Loading
        _attendanceMasterSettings.value = attendanceRepo.getAttendanceMasterSettings()
    }

    /**
     * A StateFlow emits only when the new value differs from the current one. Clearing to null
     * lets a later result equal to the previous one reach collectors again.
     */
    fun resetUpdatePunchResult() {
        _updateAttendanceMasterSettings.value = null
    }

    /**
     * Both getters return the same flow instance that the load methods write to.
     */
    val casteList
        get() = _casteList
    val religionList
        get() = _religionList

}
