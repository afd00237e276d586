/*
 * Backs the admin leave screen: it loads a leave dashboard, a paged list of leave requests, lookup
 * lists, and single leave details, and it sends approve or reject actions. Results go into
 * StateFlows wrapped in Resource, except the single item, which uses Kotlin Result. The filters
 * leaveType, leaveCatId and status live in Compose state, and the paginator lambdas read them on
 * each request. Changing the list means calling resetPager, then initializePager, then
 * getNextPageItems, in that order.
 */
package com.belnolia.smsapp.ui.main.adminhome.leave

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
import com.belnolia.smsapp.data.repo.notification.Notification
import com.belnolia.smsapp.ui.common.pagination.PaginationScreenState
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class AdminLeaveViewModel @Inject constructor(
    private val notification: Notification
) : ViewModel() {
    private val _audienceLookup = MutableStateFlow<Resource<LookupInfo>?>(null)
    val audienceLookup: StateFlow<Resource<LookupInfo>?> = _audienceLookup

    private val _leaveLookup = MutableStateFlow<Resource<LookupInfo>?>(null)
    val leaveLookup: StateFlow<Resource<LookupInfo>?> = _leaveLookup

    private val _leaveDashboard = MutableStateFlow<Resource<LeaveDashboard>?>(null)
    val leaveDashboard = _leaveDashboard
    /**
     * Unlike the other flows, this one holds a Kotlin Result, so failures arrive as an exception
     * rather than a Resource state.
     */
    private val _leaveInfoItem = MutableStateFlow<Result<LeaveInfoItem>?>(null)
    val leaveInfoItem = _leaveInfoItem

    private val _approveRejectResult = MutableStateFlow<Resource<Boolean>?>(null)
    val approveRejectResult = _approveRejectResult
    private val _leaveInfoResult = MutableStateFlow<Resource<Boolean>?>(null)
    val leaveInfoResult = _leaveInfoResult

    /**
     * These filters are read when each request is made, not when the paginator is built, so a new
     * value applies to the next page load.
     */
    val leaveType = mutableStateOf("")
    val leaveCatId = mutableStateOf("")
    val status = mutableStateOf(0)

    /**
     * Each update replaces the whole state with a copy so that Compose sees a new value.
     */
    var leaveState by mutableStateOf(PaginationScreenState<LeaveInfoItem>())

    /**
     * Each request asks for 20 items per page. onSuccess appends the new items, stores the
     * returned key as the page, and marks the end when a page comes back empty. getNextKey adds
     * one to the stored page, so a stored page of 1 gives 2.
     */
    private val leavePaginator = mutableStateOf(
        PaginatorImp(
            initialKey = leaveState.page,
            onLoadUpdated = {
                leaveState = leaveState.copy(isLoading = it)
            },
            onRequest = { nextPage ->
                notification.getLeaveResult(
                    nextPage,
                    20,
                    0,
                    leaveType = leaveType.value,
                    status = status.value,
                    leaveCatid = leaveCatId.value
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
                    page = newKey,
                    endReached = items.isEmpty(),
                )
            }
        )
    )

    /**
     * Each call launches its own coroutine, so the three loads are started in this order but do
     * not wait for one another.
     */
    init {
        getLeaveDashboard()
        getNextPageItems()
        getAudienceLookUp()
    }

    fun setStatus(s: Int) {
        status.value = s
    }

    fun getStatus(): Int = status.value

    /**
     * This clears the list and sets page back to 1 before resetting the current paginator.
     */
    fun resetPager() {
        leaveState = leaveState.copy(
            isLoading = false,
            items = listOf(),
            error = null,
            endReached = false,
            page = 1
        )
        leavePaginator.value.reset()
    }

    /**
     * initialKey is read from leaveState.page at this moment, so resetPager must run first for the
     * new paginator to start at page 1.
     */
    fun initializePager() {
        leavePaginator.value = PaginatorImp(
            initialKey = leaveState.page,
            onLoadUpdated = {
                leaveState = leaveState.copy(isLoading = it)
            },
            onRequest = { nextPage ->
                notification.getLeaveResult(
                    nextPage,
                    20,
                    0,
                    leaveType = leaveType.value,
                    status = status.value,
                    leaveCatid = leaveCatId.value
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
                    page = newKey,
                    endReached = items.isEmpty(),
                )
            }
        )
    }

    fun getNextPageItems() = viewModelScope.launch {
        leavePaginator.value.loadNextItems()
    }

    fun getAudienceLookUp() = viewModelScope.launch {
        _audienceLookup.value = Resource.Loading
        // The audience lookup asks for "TARGETTED_AUDIENCE", while the leave category lookup below
        // passes null.
        val lookUp = notification.getLookUp("TARGETTED_AUDIENCE")
        _audienceLookup.value = lookUp
    }

    fun getLeaveCatLookUp() = viewModelScope.launch {
        _leaveLookup.value = Resource.Loading
        val lookUp = notification.getLookUp(null)
        _leaveLookup.value = lookUp
    }

    fun getLeaveDashboard() = viewModelScope.launch {
        _leaveDashboard.value = Resource.Loading
        val leaveDashboard = notification.getLeaveDashboard(
            leaveType = leaveType.value,
            status = status.value
        )
        _leaveDashboard.value = leaveDashboard
    }

    /**
     * The status parameter shadows the status filter field, so the list filter stays unchanged.
     * The refresh steps run after the approve call returns, whatever its result.
     */
    fun approveRejectLeave(id: Int, status: Int) = viewModelScope.launch {
        _approveRejectResult.value = Resource.Loading
        val result = notification.approveRejectLeave(id, status)
        _approveRejectResult.value = result
        resetPager()
        initializePager()
        getNextPageItems()
        getLeaveDashboard()
        getLeaveInfoItem(id)
    }

    /**
     * The leave id is passed as the third argument, with page 1, size 1, an empty leave type,
     * status 0 and a null category.
     */
    fun getLeaveInfoItem(leaveId: Int) = viewModelScope.launch {
        _leaveInfoResult.value = Resource.Loading
        // Single-item page filtered by the leave id
        notification.getLeaveResult(
            1, 1, leaveId, "", 0, null
        ).also {
            if (it.isSuccess) {
                // When the list is empty, leaveInfoItem keeps its previous value.
                if (!it.getOrNull().isNullOrEmpty()) {
                    _leaveInfoItem.value = Result.success(it.getOrNull()?.get(0)!!)
                }
                // Both branches set Success(true), so this flow only signals that the load
                // finished. The outcome is carried by leaveInfoItem.
                _leaveInfoResult.value = Resource.Success(true)
            } else {
                _leaveInfoItem.value = Result.failure(it.exceptionOrNull()!!)
                _leaveInfoResult.value = Resource.Success(true)
            }
        }

    }

    /**
     * The status is set after resetPager and before initializePager so that the first request of
     * the new paginator uses it. It defaults to 0.
     */
    fun refreshPage(st: Int = 0) {
        resetPager()
        status.value = st
        initializePager()
        getNextPageItems()
    }
}
