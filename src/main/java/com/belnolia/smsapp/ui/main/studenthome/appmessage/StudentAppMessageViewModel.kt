/*
 * Keeps a paged list of a student's app messages for a Compose screen, plus a separate result for
 * a single message looked up by id. A PaginatorImp asks the AppMessage repository for one page at
 * a time. Its callbacks copy the loading flag, any error text and the merged items into
 * appMessageState, which the screen observes. The first page loads when the view model is created.
 * refreshPage clears the state and builds a new paginator before loading again.
 */
package com.belnolia.smsapp.ui.main.studenthome.appmessage

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.appmessage.AppMessageItem
import com.belnolia.smsapp.data.repo.PaginatorImp
import com.belnolia.smsapp.data.repo.appmessage.AppMessage
import com.belnolia.smsapp.data.repo.filedownloader.Downloader
import com.belnolia.smsapp.ui.common.pagination.PaginationScreenState

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class StudentAppMessageViewModel @Inject constructor(
    private val appMessage : AppMessage,
    val downloader : Downloader,
) : ViewModel() {

    /**
     * Set by the paginator's onLoadUpdated callback, so it mirrors the loading flag in
     * appMessageState.
     */
    val isRefreshing = mutableStateOf(false)
    /**
     * Read each time a page is requested, so a new value applies to the next fetch.
     */
    val pageSize = mutableStateOf(40)

    /**
     * Holds the single-message result; null means nothing has been requested yet or
     * resetAppMessageItem has cleared it.
     */
    private val _appMessageItem = MutableStateFlow<Resource<List<AppMessageItem>>?>(null)
    val appMessageItem get() = _appMessageItem

    /**
     * Backed by Compose state, so each copy assigned through appMessageState triggers
     * recomposition.
     */
    private val appMessageStateHolder = mutableStateOf(PaginationScreenState<AppMessageItem>())
    var appMessageState : PaginationScreenState<AppMessageItem>
        get() = appMessageStateHolder.value
        set(value) {
            appMessageStateHolder.value=value
        }
    /**
     * Each successful page is appended to the items, and an empty page sets endReached. getNextKey
     * returns the current page plus one, so page 1 gives 2. Only initialKey is read at
     * construction; the other callbacks read appMessageState when they run.
     */
    private val appMessagePaginator = mutableStateOf(
        PaginatorImp(
            initialKey = appMessageState.page,
            onLoadUpdated = { loading -> appMessageState = appMessageState.copy(isLoading = loading); isRefreshing.value = loading },
            onRequest = { nextPage ->
                appMessage.getStudentAppMessages(
                    pageNum = nextPage,
                    pageSize = pageSize.value,
                    messageID = 0
                )
            },
            getNextKey = { appMessageState.page + 1 },
            onError = { appMessageState = appMessageState.copy(error = it?.localizedMessage) },
            onSuccess = { items, newKey ->
                appMessageState =
                    appMessageState.copy(
                        items = appMessageState.items + items,
                        endReached = items.isEmpty(),
                        page = newKey
                    )
            },
        )
    )

    /**
     * Starts loading the first page as soon as the view model exists.
     */
    init {
        getNextPageItems()
    }
    fun resetPager() {
        appMessageState = appMessageState.copy(
            isLoading = false,
            items = emptyList(),
            error = null,
            endReached = false,
            page = 1
        )
        // Resets the paginator that is current before initializePager replaces it.
        appMessagePaginator.value.reset()
    }

    /**
     * The new paginator takes appMessageState.page as its initial key, so calling this after
     * resetPager makes it start at page 1.
     */
    fun initializePager() {
        appMessagePaginator.value =
            PaginatorImp(
                initialKey = appMessageState.page,
                onLoadUpdated = { loading -> appMessageState = appMessageState.copy(isLoading = loading); isRefreshing.value = loading },
                onRequest = { nextPage ->
                    appMessage.getStudentAppMessages(
                        pageNum = nextPage,
                        pageSize = pageSize.value,
                        messageID = 0
                    )
                },
                getNextKey = { appMessageState.page + 1 },
                onError = { appMessageState = appMessageState.copy(error = it?.localizedMessage) },
                onSuccess = { items, newKey ->
                    appMessageState =
                        appMessageState.copy(
                            items = appMessageState.items + items,
                            endReached = items.isEmpty(),
                            page = newKey
                        )
                },
            )
    }

    /**
     * Runs in viewModelScope, so the load is cancelled when the view model is cleared.
     */
    fun getNextPageItems() = viewModelScope.launch {
        appMessagePaginator.value.loadNextItems()
    }

    fun refreshPage(st:Int=0){
        // This order is required: the reset sets page to 1 before the new paginator reads it, and
        // the load must come after the new paginator exists.
        resetPager()
        initializePager()
        getNextPageItems()
    }

    fun getStudentAppMessages(id: Int) = viewModelScope.launch {
        // Emits Loading first so collectors can show progress before the repository result
        // replaces it.
        _appMessageItem.value = Resource.Loading
        _appMessageItem.value = appMessage.getStudentAppMessages(id)
    }

    fun resetAppMessageItem() {
        _appMessageItem.value = null
    }
}
