/*
 * Holds the admin notification home screen's data: a dashboard summary and a paged notification
 * history. On creation it asks the paginator for the first page and loads the dashboard in a
 * separate coroutine. The paginator's callbacks write loading, error and accumulated items into
 * the Compose `state`, which the UI reads while calling loadNextItems for more.
 * getNotificationList is a separate one-shot fetch exposed through its own StateFlow.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.home

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.notice.NoticeDashBoard
import com.belnolia.smsapp.data.models.notificationhistory.NotificationHistoryItem
import com.belnolia.smsapp.data.repo.PaginatorImp
import com.belnolia.smsapp.data.repo.auth.UserPref
import com.belnolia.smsapp.data.repo.notification.Notification
import com.belnolia.smsapp.ui.common.pagination.PaginationScreenState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class NotificationHomeViewModel @Inject constructor(
    private val notificationRepo:Notification,
    private val  prefrepository: UserPref
) :
    ViewModel() {
    private val _dashBoardInfo = MutableStateFlow<Resource<NoticeDashBoard>?>(null)
    val dashBoardInfo: StateFlow<Resource<NoticeDashBoard>?> = _dashBoardInfo

    private val _notificationHistoryList = MutableStateFlow<Resource<ArrayList<NotificationHistoryItem>>?>(null)
    val notificationHistoryList: StateFlow<Resource<ArrayList<NotificationHistoryItem>>?> = _notificationHistoryList

    var state by mutableStateOf(PaginationScreenState<NotificationHistoryItem>())


    /**
     * Each request asks for 20 items. getNextKey reads `state.page` when called, and onSuccess
     * appends the items and stores the new key as `page`. An empty page sets endReached.
     */
    private val paginator = PaginatorImp(
        initialKey = state.page,
        onLoadUpdated = {
            state = state.copy(isLoading = it)
        },
        onRequest = { nextpage ->
            notificationRepo.getNotificationHistoryResult(nextpage, 20)
        },
        getNextKey = {
            state.page + 1
        },
        onError = {
            state = state.copy(error = it?.localizedMessage)
        },
        onSuccess = { items, newKey ->
            state = state.copy(
                items = state.items + items,
                endReached = items.isEmpty(),
                page = newKey
            )
        })

    /**
     * This block runs after the property initializers above it, so `paginator` already exists when
     * loadNextItems uses it.
     */
    init {
        loadNextItems()
        init()
    }

    fun loadNextItems() {
        viewModelScope.launch {
            val tennatToken = prefrepository.GetUserSpecificKeyData("TENANT_TOKEN")
            // With no usable tenant token nothing is requested, and `state` keeps its current
            // values.
            if (tennatToken.isNotEmpty() && tennatToken != "null") {
                paginator.loadNextItems()
            }
        }
    }


    private fun init() = viewModelScope.launch {
        getDashBoardInfo()
    }


    private suspend fun getDashBoardInfo() {
        // Observers see Loading until the repository result replaces it.
        _dashBoardInfo.value = Resource.Loading

        val dashBoardInfo = notificationRepo.dashBoardInfo()
        _dashBoardInfo.value = dashBoardInfo

    }

    /**
     * Each call launches its own coroutine and returns its Job. Overlapping calls are not
     * cancelled, so whichever finishes last sets the value.
     */
    fun getNotificationList(pageNo: Int, pageSize: Int) = viewModelScope.launch {
        _notificationHistoryList.value = Resource.Loading

        val notificationHistory = notificationRepo.getNotificationHistory(pageNo, pageSize)
        _notificationHistoryList.value = notificationHistory
    }
}
