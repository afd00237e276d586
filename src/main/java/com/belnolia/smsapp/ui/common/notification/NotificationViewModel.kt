/*
 * ViewModel that keeps school notices and notification history for the Compose screens.
 * Construction first builds a paginator, then requests the first history page and the full notice
 * list. History pages are appended to the Compose `state` through the paginator callbacks. Notices
 * and the one-shot history fetch are exposed as StateFlows that go through Loading before holding
 * the repository result.
 */
package com.belnolia.smsapp.ui.common.notification

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.notice.NoticeItem
import com.belnolia.smsapp.data.models.notificationhistory.NotificationHistoryItem
import com.belnolia.smsapp.data.repo.PaginatorImp
import com.belnolia.smsapp.data.repo.auth.UserPref
import com.belnolia.smsapp.data.repo.filedownloader.Downloader
import com.belnolia.smsapp.data.repo.notification.Notification
import com.belnolia.smsapp.ui.common.pagination.PaginationScreenState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

class NotificationViewModel @Inject  constructor(private val notificationRepo:Notification, private val prefrepository: UserPref, val downloader:Downloader):ViewModel(){




    private val _stdnoticeList = MutableStateFlow<Resource<ArrayList<NoticeItem>>?>(null)
    val stdnoticeList: StateFlow<Resource<ArrayList<NoticeItem>>?> get() = _stdnoticeList


    private val _noticeList = MutableStateFlow<Resource<List<NoticeItem>>?>(null)
    val noticeList: StateFlow<Resource<List<NoticeItem>>?> get() = _noticeList


    private  val _isRefreshing = MutableStateFlow<Boolean>(false)
    /**
     * Exposed as a MutableStateFlow, so observers can also write it; getNoticeList sets it true
     * before the request and false after.
     */
    val isRefreshing: MutableStateFlow<Boolean> get() = _isRefreshing


    private val _notificationHistoryList = MutableStateFlow<Resource<ArrayList<NotificationHistoryItem>>?>(null)
    val notificationHistoryList: StateFlow<Resource<ArrayList<NotificationHistoryItem>>?> get() = _notificationHistoryList


    /**
     * Compose-observed snapshot for the paged list; each paginator callback replaces it with a
     * modified copy.
     */
    var state: PaginationScreenState<NotificationHistoryItem> by mutableStateOf(PaginationScreenState())


    private val paginator: PaginatorImp<Int,NotificationHistoryItem>
    init {
        // Requests 20 items per page, and the next key is always the current state.page plus one.
        // On success, items are appended, page moves to the new key, and endReached turns true
        // once a page comes back empty.
        paginator =PaginatorImp(
            initialKey = state.page,
            onLoadUpdated = { state = state.copy(isLoading = it) },
            onRequest = { nextPage ->
                notificationRepo.getNotificationHistoryResult(nextPage, 20)
            },
            getNextKey = { state.page + 1 },
            onError = { state = state.copy(error = it?.localizedMessage) },
            onSuccess = { items, newKey ->
                state = state.copy(
                    items = state.items + items,
                    page = newKey,
                    endReached = items.isEmpty()
                )
            }
        )
        // The paginator must be assigned above before this call, since loadNextItems uses it.
        loadNextItems()
        init()
    }


    private fun init() =viewModelScope.launch {

        getNoticeList()
    }

    fun loadNextItems(  ) {
        viewModelScope.launch {
            // Only page through the history once a tenant token has been stored
            val usertoken = prefrepository.GetUserSpecificKeyData("TENANT_TOKEN")
            // Skips paging when the stored token is empty or is the literal text "null".
            if (usertoken.length > 0  && usertoken != "null") {

                 paginator.loadNextItems()
            }
        }


    }

    fun  getNoticeList()=viewModelScope.launch {
        _isRefreshing.value = true
        // Emitting Loading first lets the UI show progress while getNotice suspends.
        _noticeList.value = Resource.Loading
        _noticeList.value = notificationRepo.getNotice(null, null, true, false)
        _isRefreshing.value = false
    }


    /**
     * Uses the same repository call as the public overload, but writes to stdnoticeList and takes
     * its filters from the caller.
     */
    private suspend fun getNoticeList(noticeid: String?, targettedaudience: String?,ispublished:Boolean  ){
        _stdnoticeList.value = Resource.Loading
        _stdnoticeList.value = notificationRepo.getNotice(noticeid, targettedaudience, ispublished,false  )

    }


    /**
     * One-shot page fetch, independent of the paginator and of `state`.
     */
    fun  getNotificationList(pageNo:Int,pageSize:Int ) =viewModelScope.launch{
        _notificationHistoryList.value = Resource.Loading
        _notificationHistoryList.value = notificationRepo.getNotificationHistory(pageNo,pageSize)
    }



}
