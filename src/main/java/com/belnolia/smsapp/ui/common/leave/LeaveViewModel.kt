/*
 * Holds the leave screen's state. Leave results are paged through a PaginatorImp into leaveState,
 * filtered by the current leaveType and status values. Lookup info, a leave dashboard, a one-shot
 * first page of leave results and apply-leave outcomes are loaded into separate state flows, each
 * set to Loading before the repository result arrives. The init block starts the lookup and
 * dashboard loads, builds the pager and requests the first page. refreshPage repeats the paging
 * part in a fixed order, because a pager takes its initial key from leaveState.page when it is
 * built.
 */
package com.belnolia.smsapp.ui.common.leave

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.lookup.LookupInfo
import com.belnolia.smsapp.data.models.leave.LeaveDashboard
import com.belnolia.smsapp.data.models.leave.LeaveInfoItem
import com.belnolia.smsapp.data.repo.PaginatorImp
import com.belnolia.smsapp.data.repo.adminsettings.Lookup
import com.belnolia.smsapp.data.repo.notification.Notification
import com.belnolia.smsapp.ui.common.pagination.PaginationScreenState
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class LeaveViewModel @Inject constructor(
    private val notificationRepo : Notification,
    private val leave : Notification,
    private val lookup : Lookup
) : ViewModel() {
    var leaveState by mutableStateOf(PaginationScreenState<LeaveInfoItem>())
    /**
     * This paginator is replaced by initializePager in init before any page is requested, so only
     * the later instance loads items.
     */
    private val leavePaginator = mutableStateOf(
        PaginatorImp(
            initialKey = leaveState.page,
            onLoadUpdated = {
                leaveState = leaveState.copy(isLoading = it)
            },
            onRequest = { nextPage ->
                leave.getLeaveResult(
                     pageNum = nextPage,
                     pageSize = 20,
                     leaveId = 0,
                     leaveType = leaveType.value,
                     status = status.value,
                     leaveCatid = null
                )
            },
            getNextKey = {
                leaveState.page + 1
            },
            onError = {
                leaveState = leaveState.copy(error = it?.localizedMessage)
            },
            onSuccess = { items, newKey ->
                leaveState = leaveState.copy(
                    items = leaveState.items + items,
                    endReached = items.isEmpty(),
                    page = newKey
                )
            }
        )
    )
    private val _lookupInfo = MutableStateFlow<Resource<LookupInfo>?>(null)

    private val _leaveDashboard = MutableStateFlow<Resource<LeaveDashboard>?>(null)
    var isDialogShown by mutableStateOf(false)
        private set
    val leaveType= mutableStateOf<String?>(null)
    val status= mutableStateOf<Int>(0)
    fun onAddClick() {
        isDialogShown = true
    }
    fun onDismissDialog() {
        isDialogShown = false
    }

    /**
     * resetPager must run first so page is back to 1 before initializePager copies it as the
     * initial key. status is set before the first request so that request uses the new filter.
     */
    fun refreshPage(st: Int = 0) {
        resetPager()
        status.value=st
        initializePager()
        getNextPageItems()
    }
    fun resetPager() {
        leaveState = leaveState.copy(
            isLoading = false,
             items = emptyList(),
            error = null,
            endReached = false,
             page = 1
        )
        // reset is called on the old paginator before initializePager swaps in a new one.
        leavePaginator.value.reset()
    }
    fun initializePager() {
        leavePaginator.value = PaginatorImp(
            initialKey = leaveState.page,
            onLoadUpdated = { isLoading ->
                leaveState = leaveState.copy(isLoading = isLoading)
            },
            onRequest = { nextPage ->
                leave.getLeaveResult(
                     pageNum = nextPage,
                     pageSize = 20,
                     leaveId = 0,
                     leaveType = leaveType.value,
                     status = status.value,
                     leaveCatid = null
                )
            },
            getNextKey = { items->
                leaveState.page + 1
            },
            onError = {
                leaveState = leaveState.copy(error = it?.localizedMessage)
            },
            onSuccess = { events, newKey ->
                leaveState = leaveState.copy(
                    items = leaveState.items + events, // Accumulate events
                    endReached = events.isEmpty(), // Check if the end is reached
                    page = newKey // Set the new key
                )
            }
        )
    }
    /**
     * Launches a coroutine that asks the current paginator for its next page. Results reach
     * leaveState through the callbacks.
     */
    fun getNextPageItems() = viewModelScope.launch { leavePaginator.value.loadNextItems() }
    fun getLookupInfo() = viewModelScope.launch {
        _lookupInfo.value = Resource.Loading
        // Passes null to getLookUp and stores whatever Resource the repository returns, failure
        // included.
        _lookupInfo.value = notificationRepo.getLookUp(null)
    }
    fun getLeaveDashboard() = viewModelScope.launch {
        _leaveDashboard.value = Resource.Loading
        // A null leaveType is sent as an empty string here, while paged requests pass it as null.
        _leaveDashboard.value = leave.getLeaveDashboard(leaveType=leaveType.value?:"", status = status.value)
    }
    private suspend fun getLeaveInfo_OLD(startDate: String?, endDate: String?) {
        _leaveInfo.value = Resource.Loading
        _leaveInfo.value = notificationRepo.getLeaveInfo(startDate, endDate)
    }


    private val _leaveInfo = MutableStateFlow<Resource<ArrayList<LeaveInfoItem>?>?>(null)
    private val leaveInfo: StateFlow<Resource<ArrayList<LeaveInfoItem>?>?> = _leaveInfo
    /**
     * Fetches only page 1 with 20 rows and maps the Result into a Resource. A successful null
     * value becomes an empty list. A failed Result and a thrown exception both become Failure(0,
     * "", "").
     */
    fun getLeaveInfo() = viewModelScope.launch {
        try {
            _leaveInfo.value = Resource.Loading
            val result =
                leave.getLeaveResult(
                     pageNum = 1,
                     pageSize = 20,
                     leaveId = 0,
                     leaveType = leaveType.value,
                     status = status.value,
                    leaveCatid = null
                )
            when {
                result.isSuccess -> {
                    _leaveInfo.value = Resource.Success(result.getOrNull() ?: arrayListOf())
                }

                result.isFailure -> {
                    _leaveInfo.value = Resource.Failure(0, "", "")
                }
            }
        } catch (e: Exception) {
            _leaveInfo.value = Resource.Failure(0, "", "")
        }
    }


    private val _applyLeaveResult = MutableStateFlow<Resource<Boolean>?>(null)
    val applyLeaveResult: MutableStateFlow<Resource<Boolean>?>
        get() = _applyLeaveResult
    fun applyLeave(leaveInfoItem: LeaveInfoItem) = viewModelScope.launch {
        _applyLeaveResult.value = Resource.Loading
        _applyLeaveResult.value = leave.applyLeave(leaveInfoItem=leaveInfoItem)
    }
    /**
     * Clears the result back to null, the value it holds before any apply call.
     */
    fun resetApplyLeaveResult() {
        _applyLeaveResult.value = null
    }

    /**
     * Placed after the flows and filter states it uses, because property initializers above run
     * first. The calls here rely on that order.
     */
    init {
        getLookupInfo()
        initializePager()
        getLeaveDashboard()
        getNextPageItems()
    }




    val leaveDashboard : MutableStateFlow<Resource<LeaveDashboard>?> get() = _leaveDashboard

    fun getLeaveInfoFlow() : StateFlow<Resource<ArrayList<LeaveInfoItem>?>?> = leaveInfo

    val lookupInfo : MutableStateFlow<Resource<LookupInfo>?> get() = _lookupInfo
}
