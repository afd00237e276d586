/*
 * Backs the admin ledger screens. Each loader sets its StateFlow to Loading and then to the
 * repository's Resource. Each create, update or delete then reloads the affected list in a new
 * coroutine. Paged ledger records come from a PaginatorImp, whose callbacks read and replace a
 * Compose-state PaginationScreenState. Each page request uses the current headId, fromDate and
 * toDate. The init block starts the session load and the head list fetch when the ViewModel is
 * built.
 */
package com.belnolia.smsapp.ui.main.adminhome.ledger

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.auth.LocalData
import com.belnolia.smsapp.data.models.ledger.LedgerDashBoard
import com.belnolia.smsapp.data.models.ledger.LedgerHeadItem
import com.belnolia.smsapp.data.models.ledger.LedgerRecordItem
import com.belnolia.smsapp.data.repo.PaginatorImp
import com.belnolia.smsapp.data.repo.auth.UserPref
import com.belnolia.smsapp.data.repo.ledger.Ledger
import com.belnolia.smsapp.ui.common.pagination.PaginationScreenState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class LedgerViewModel @Inject constructor(
    private val ledgerRepo: Ledger,
    private val prefrepository: UserPref
) : ViewModel() {

    /**
     * Assigned only when getSesionData gets Success. Until then, or after a Failure, reading it
     * through getUserSessionData throws UninitializedPropertyAccessException.
     */
    private lateinit var _userSessionData: LocalData

    /**
     * These filters are read inside onRequest each time a page is requested, not captured when the
     * paginator is built. Changing them affects the next page fetched. resetPager puts them back
     * to 0 and null.
     */
    val headId = mutableStateOf(0)
    val fromDate: MutableState<String?> = mutableStateOf(null)
    val toDate: MutableState<String?> = mutableStateOf(null)

    private val _userInfoFromDataStore =
        MutableStateFlow<Resource<LocalData>?>(null)
    val userInfoFromDataStore: StateFlow<Resource<LocalData>?> =
        _userInfoFromDataStore

    private val _isCreatingLedgerExpense =
        MutableStateFlow<Resource<Boolean>?>(null)
    /**
     * The getter returns the same backing flow on every call, so collectors and the ViewModel
     * share one state.
     */
    val isCreatingLedgerExpense: MutableStateFlow<Resource<Boolean>?> get() = _isCreatingLedgerExpense

    private val _isUpdatingLedgerExpense =
        MutableStateFlow<Resource<Boolean>?>(null)
    val isUpdatingLedgerExpense: MutableStateFlow<Resource<Boolean>?> get() = _isUpdatingLedgerExpense

    private val _isDeletingLedgerExpense =
        MutableStateFlow<Resource<Boolean>?>(null)
    val isDeletingLedgerExpense: MutableStateFlow<Resource<Boolean>?> get() = _isDeletingLedgerExpense

    private val _isCreatingLedgerHead =
        MutableStateFlow<Resource<Boolean>?>(null)
    val isCreatingLedgerHead: MutableStateFlow<Resource<Boolean>?> get() = _isCreatingLedgerHead

    /**
     * Unlike the other mutation flows, this one carries a String result instead of a Boolean.
     */
    private val _isUpdatingLedgerHead =
        MutableStateFlow<Resource<String>?>(null)
    val isUpdatingLedgerHead: MutableStateFlow<Resource<String>?> get() = _isUpdatingLedgerHead

    /**
     * Null means no PDF has been requested since the last resetPDFFilesByte, which observers can
     * tell apart from Loading.
     */
    private val _ledgerPDFByteInfo =
        MutableStateFlow<Resource<ByteArray>?>(null)
    val ledgerPDFByteInfo: StateFlow<Resource<ByteArray>?> =
        _ledgerPDFByteInfo

    /**
     * Held in Compose state so that composables reading ledgerRecordPagerState recompose when any
     * paginator callback swaps in a new copy.
     */
    private val ledgerRecordPagerStateHolder =
        mutableStateOf(PaginationScreenState<LedgerRecordItem>())

    /**
     * Must stay declared after ledgerRecordPagerStateHolder, because initialKey is read through
     * the getter while this initializer runs. Page size is fixed at 20. onSuccess appends the new
     * items to the existing ones, stores newKey as the page, and sets endReached once a page comes
     * back empty. For example, with page 3 holding 40 items, an empty reply keeps all 40 and stops
     * further loads. initializePager rebuilds this with identical callbacks, so change both
     * together.
     */
    private val ledgerRecordPaginator = mutableStateOf(
        PaginatorImp(
            initialKey = ledgerRecordPagerState.page,
            onLoadUpdated = {
                setLedgerRecordPagerState(ledgerRecordPagerState.copy(isLoading = it))
            },
            onRequest = { nextPage ->
                ledgerRepo.getLedgerDashboardPagination(
                    headId.value,
                    fromDate.value,
                    toDate.value,
                    nextPage,
                    20
                )
            },
            getNextKey = { ledgerRecordPagerState.page + 1 },
            onError = {
                setLedgerRecordPagerState(ledgerRecordPagerState.copy(error = it?.localizedMessage))
            },
            onSuccess = { items, newKey ->
                setLedgerRecordPagerState(ledgerRecordPagerState.copy(
                    items = ledgerRecordPagerState.items + items,
                    endReached = items.isEmpty(),
                    page = newKey)
                )

            }
        )
    )

    private val _ledgerDashboard = MutableStateFlow<Resource<LedgerDashBoard>?>(null)
    private val _ledgerDashboardDetailsInfo = MutableStateFlow<Resource<LedgerDashBoard>?>(null)
    private val _ledgerHeadList = MutableStateFlow<Resource<ArrayList<LedgerHeadItem>>?>(null)
    private val _expenseList = MutableStateFlow<Resource<ArrayList<LedgerRecordItem>>?>(null)

    val ledgerDashBoard: MutableStateFlow<Resource<LedgerDashBoard>?> get() = _ledgerDashboard
    val ledgerDashBoardDetailsInfo: MutableStateFlow<Resource<LedgerDashBoard>?> get() = _ledgerDashboardDetailsInfo
    val ledgerHeadList: MutableStateFlow<Resource<ArrayList<LedgerHeadItem>>?> get() = _ledgerHeadList
    val expenseList: MutableStateFlow<Resource<ArrayList<LedgerRecordItem>>?> get() = _expenseList

    /**
     * Has no backing field, so each callback reads the latest holder value, not a copy taken when
     * the lambda was created.
     */
    val ledgerRecordPagerState: PaginationScreenState<LedgerRecordItem> get() = ledgerRecordPagerStateHolder.value

    /**
     * This is a private function named init, separate from the init block below. It only launches
     * the session load in viewModelScope.
     */
    private fun init() = viewModelScope.launch {
        getSesionData()
    }

    /**
     * Publishes Loading before the suspend call. A Loading answer from the repository is passed
     * through unchanged. Failure fields are copied into a new Failure.
     */
    private suspend fun getSesionData(){
        _userInfoFromDataStore.value = Resource.Loading
        when(val rs = prefrepository.GetUserSessionData()) {
            is Resource.Success -> {
                _userInfoFromDataStore.value = Resource.Success(rs.result)
                _userSessionData = rs.result
            }
            is Resource.Loading -> {
                _userInfoFromDataStore.value = Resource.Loading
            }
            is Resource.Failure -> {
                _userInfoFromDataStore.value = Resource.Failure(
                    rs.errorCode,
                    rs.errorCodeDescription,
                    rs.errorMsgBody
                )
            }
        }
    }

    /**
     * Valid only after getSesionData has succeeded; see _userSessionData.
     */
    fun getUserSessionData() : LocalData {
        return _userSessionData
    }

    /**
     * Clears the filters and the paged state back to page 1 with no items before resetting the
     * paginator. A following initializePager then starts from page 1 with the default filters.
     */
    fun resetPager() {
        headId.value = 0
        fromDate.value = null
        toDate.value = null
        setLedgerRecordPagerState(ledgerRecordPagerState.copy(
            isLoading = false,
            items = emptyList(),
            error = null,
            endReached = false,
            page = 1
        ))
        ledgerRecordPaginator.value.reset()
    }

    /**
     * Replaces the paginator, taking initialKey from the current page. After resetPager, that page
     * is 1.
     */
    fun initializePager() {
        ledgerRecordPaginator.value = PaginatorImp(
            initialKey = ledgerRecordPagerState.page,
            onLoadUpdated = {
                setLedgerRecordPagerState(ledgerRecordPagerState.copy(isLoading = it))
            },
            onRequest = { nextPage ->
                ledgerRepo.getLedgerDashboardPagination(
                    headId.value,
                    fromDate.value,
                    toDate.value,
                    nextPage,
                    20
                )
            },
            getNextKey = { ledgerRecordPagerState.page + 1 },
            onError = {
                setLedgerRecordPagerState(ledgerRecordPagerState.copy(error = it?.localizedMessage))
            },
            onSuccess = { items, newKey ->
                setLedgerRecordPagerState(ledgerRecordPagerState.copy(
                    items = ledgerRecordPagerState.items + items,
                    endReached = items.isEmpty(),
                    page = newKey)
                )

            }
        )
    }

    /**
     * Each call launches its own coroutine around loadNextItems. Results land in
     * ledgerRecordPagerState through the paginator callbacks.
     */
    fun getNextPageItems() = viewModelScope.launch {
        ledgerRecordPaginator.value.loadNextItems()
    }

    /**
     * Leaves the pagination filters untouched and writes only to ledgerDashBoard.
     */
    fun getLedgerDashboard(
        mheadId: Int, mfromDate: String, mtoDate: String) = viewModelScope.launch {
        _ledgerDashboard.value = Resource.Loading
        _ledgerDashboard.value = ledgerRepo.getLedgerDashboard(
            mheadId, mfromDate, mtoDate)
    }

    /**
     * Stores the arguments as the pagination filters before fetching, so later page requests use
     * the same head and date range as these details. Unlike getLedgerDashboard, the dates here may
     * be null.
     */
    fun getLedgerDashboardResult(
        mheadId: Int, mfromDate: String?, mtoDate: String?) = viewModelScope.launch {
        headId.value = mheadId
        fromDate.value = mfromDate
        toDate.value = mtoDate
        _ledgerDashboardDetailsInfo.value = Resource.Loading
        _ledgerDashboardDetailsInfo.value = ledgerRepo.getLedgerDashboard(
            mheadId, mfromDate, mtoDate)
    }

    /**
     * Both overloads write to the same flow, so the one that finishes last decides what
     * expenseList shows.
     */
    fun getExpenseList() = viewModelScope.launch {
        _expenseList.value = Resource.Loading
        _expenseList.value = ledgerRepo.getExpenseList()
    }

    fun getExpenseList(headId: Int) = viewModelScope.launch {
        _expenseList.value = Resource.Loading
        _expenseList.value = ledgerRepo.getExpenseList(headId)
    }

    fun getLedgerHeadList() = viewModelScope.launch {
        _ledgerHeadList.value = Resource.Loading
        _ledgerHeadList.value = ledgerRepo.getLedgerHeadList()
    }

    /**
     * The create result is published before the unfiltered expense list reload is launched. The
     * reload happens whether creation succeeded or failed.
     */
    fun createExpense(item: LedgerRecordItem) = viewModelScope.launch {
        _isCreatingLedgerExpense.value = Resource.Loading
        _isCreatingLedgerExpense.value = ledgerRepo.createExpense(item)
        getExpenseList()
    }

    /**
     * As with createExpense, the list reload is unfiltered even if a headId-filtered list was on
     * screen.
     */
    fun updateExpense(item: LedgerRecordItem) = viewModelScope.launch {
        _isUpdatingLedgerExpense.value = Resource.Loading
        _isUpdatingLedgerExpense.value = ledgerRepo.updateExpense(item)
        getExpenseList()
    }

    /**
     * The delete result is set first, and then the unfiltered expense list is reloaded.
     */
    fun deleteExpense(id: Int) = viewModelScope.launch {
        _isDeletingLedgerExpense.value = Resource.Loading
        _isDeletingLedgerExpense.value = ledgerRepo.deleteExpense(id)
        getExpenseList()
    }

    /**
     * The head list reload runs in its own coroutine after the create result is set.
     */
    fun createLedgerHead(item: LedgerHeadItem) = viewModelScope.launch {
        _isCreatingLedgerHead.value = Resource.Loading
        _isCreatingLedgerHead.value = ledgerRepo.createLedgerHead(item)
        getLedgerHeadList()
    }

    /**
     * The String result is published, and then the head list is reloaded whatever the outcome.
     */
    fun updateLedgerHead(item: LedgerHeadItem) = viewModelScope.launch {
        _isUpdatingLedgerHead.value = Resource.Loading
        _isUpdatingLedgerHead.value = ledgerRepo.updateLedgerHead(item)
        getLedgerHeadList()
    }

    /**
     * Bytes arrive in ledgerPDFByteInfo. Call resetPDFFilesByte once they have been handled.
     */
    fun getLedgerDashboardPDF(
        mheadId: Int, mfromDate: String, mtoDate: String) = viewModelScope.launch {
        _ledgerPDFByteInfo.value = Resource.Loading
        _ledgerPDFByteInfo.value = ledgerRepo.getLedgerDashboardPDF(
            mheadId, mfromDate, mtoDate)
    }

    fun resetPDFFilesByte() {
        _ledgerPDFByteInfo.value = null
    }

    /**
     * Replaces the whole state object. Callers change fields by passing a copy of
     * ledgerRecordPagerState.
     */
    fun setLedgerRecordPagerState(value: PaginationScreenState<LedgerRecordItem>) {
        ledgerRecordPagerStateHolder.value = value
    }

    /**
     * Runs after every property initializer above, so the flows and paginator already exist. The
     * session load and the head list fetch run as two independent coroutines.
     */
    init {
        init()
        getLedgerHeadList()
    }
}
