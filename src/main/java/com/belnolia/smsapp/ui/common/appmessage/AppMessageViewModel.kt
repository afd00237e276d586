/*
 * Backs the app-message screens in Compose. It pages through messages and their read insights, and
 * it runs one-off create, update, upload, attachment, publish and delete calls against injected
 * repositories. Each one-off call launches in viewModelScope, sets its MutableStateFlow to
 * Resource.Loading and then to the repository's result, and the screen sets it back to null with
 * the matching reset function. The two lists live in PaginationScreenState snapshots that
 * PaginatorImp instances fill, and their request lambdas read the filter states each time a
 * request runs. The refresh functions must reset the state, rebuild the paginator and then load,
 * in that order, and construction starts the session, first-page and class-list loads.
 */
package com.belnolia.smsapp.ui.common.appmessage

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.classInfo.ClassInfoItem
import com.belnolia.smsapp.data.models.appmessage.AppMessageItem
import com.belnolia.smsapp.data.models.auth.LocalData
import com.belnolia.smsapp.data.models.notice.Attachment
import com.belnolia.smsapp.data.models.notificationhistory.NotificationHistoryItem
import com.belnolia.smsapp.data.repo.PaginatorImp
import com.belnolia.smsapp.data.repo.appmessage.AppMessage
import com.belnolia.smsapp.data.repo.auth.UserPref
import com.belnolia.smsapp.data.repo.classsection.ClassSection
import com.belnolia.smsapp.data.repo.filedownloader.Downloader
import com.belnolia.smsapp.data.repo.notification.Notification
import com.belnolia.smsapp.data.repo.record.AudioRecorder
import com.belnolia.smsapp.data.repo.upload.Upload
import com.belnolia.smsapp.ui.common.pagination.PaginationScreenState

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Hilt supplies every dependency. The injected recorder is also reachable through recorder, and
 * downloader and notification are visible outside the class.
 */
@HiltViewModel
class AppMessageViewModel @Inject constructor(private val appMessage: AppMessage,private val rec: AudioRecorder,private val upload: Upload,internal val notification:Notification,private val classSection: ClassSection,private val prefrepository:UserPref, val downloader:Downloader): ViewModel() {
    /**
     * Each result flow starts at null, which means no call has been made or the result was already
     * consumed. A launch sets it to Loading and then to the repository's Resource.
     */
    private val _createAppMessageResult = MutableStateFlow<Resource<Int>?>(null)
    private val _appMessageItem = MutableStateFlow<Resource<List<AppMessageItem>>?>(null)
    private val _uploadFile = MutableStateFlow<Resource<String>?>(null)
    private val _attachmentCreate = MutableStateFlow<Resource<Boolean>?>(null)
    private val _messagePublishResponse = MutableStateFlow<Resource<Boolean>?>(null)
    private val _deleteMessageResult = MutableStateFlow<Resource<Boolean>?>(null)

    private val _classSectionList = MutableStateFlow<Resource<ArrayList<ClassInfoItem>>?>(null)
    /**
     * This is exposed as a MutableStateFlow, so observers can also write it, unlike
     * attachmentDelete below, which is read-only.
     */
    val classSectionList: MutableStateFlow<Resource<ArrayList<ClassInfoItem>>?> get() = _classSectionList


    private val _updateAppMessageResult = MutableStateFlow<Resource<Boolean>?>(null)
    private val _attachmentDelete = MutableStateFlow<Resource<Boolean>?>(null)

    val attachmentDelete: StateFlow<Resource<Boolean>?> get() = _attachmentDelete


    /**
     * These filter values go with every message page request. onRequest reads them when the
     * request runs, so a change takes effect on the next load without rebuilding the paginator.
     * refreshPage sets messageID and sets the other four to zero.
     */
    var messageID = mutableStateOf(0)
    private set

    /**
     * This is the number of rows asked for per page in both lists, so 40 rows means a full page.
     */
    var pageSize = mutableStateOf(40)
        private  set

    var composedTypeId = mutableStateOf(0)
        private  set

    var classId = mutableStateOf(0)
        private  set

    var sectionId = mutableStateOf(0)
        private  set
    var stdadmissionid = mutableStateOf(0)
        private  set

    /**
     * Only the paginators built at construction mirror their loading flag here. The ones rebuilt
     * by initializePager and initializeInsightsPager leave it unchanged.
     */
    val isRefreshing: MutableState<Boolean> = mutableStateOf(false)

    /**
     * For example, refreshPage(5) makes messageID 5, clears the other filters, empties the list
     * with page back at 1, builds a fresh paginator starting at key 1 and launches the load of
     * page 1. resetPager has to come before initializePager because the new paginator takes
     * appMessageState.page as its initial key when it is constructed.
     */
    fun refreshPage(st:Int=0) {
        messageID.value=st
        composedTypeId.value = 0
        classId.value = 0
        sectionId.value = 0
        stdadmissionid.value = 0
        resetPager()
        initializePager()
        getNextPageItems()
    }
    /**
     * This starts as the injected recorder instance and can be replaced from outside.
     */
    var recorder: AudioRecorder = rec
    private val _userInfoFromDataStore = MutableStateFlow<Resource<LocalData>?>(null)
    val userInfoFromDataStore: StateFlow<Resource<LocalData>?> = _userInfoFromDataStore
    /**
     * Only a Success from getSesionData sets this. Reading userSessionData before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _userSessionData: LocalData

    val userSessionData: LocalData
        get() = _userSessionData

    //State for Page no , list item per page & loading & refreshing indicator
    private val appMessageStateHolder = mutableStateOf(PaginationScreenState<AppMessageItem>())
    /**
     * This is backed by snapshot state, so each copy assigned here recomposes its readers. The
     * paginator callbacks replace the whole value instead of changing it in place.
     */
    var appMessageState: PaginationScreenState<AppMessageItem>
        get() = appMessageStateHolder.value
        set(value) {
            appMessageStateHolder.value = value
        }

    /**
     * Each successful page appends to the list and moves the key forward by one. For example, page
     * 1 loads 40 rows and the key becomes 2. endReached turns true only when a request returns
     * an empty list, so it stays false after a last, shorter page.
     */
    val appMessagePaginator = mutableStateOf(PaginatorImp(
        initialKey = appMessageState.page,
        onLoadUpdated = { isLoading ->
            appMessageState = appMessageState.copy(isLoading = isLoading)
            isRefreshing.value = isLoading
        },
        onRequest = { nextPage ->
            appMessage.getAppMessages(nextPage,pageSize.value, messageID.value,composedTypeId.value, classId.value, sectionId.value, stdadmissionid.value)
        },
        getNextKey = { items ->
            // Determine the next key based on the current page or items
            appMessageState.page + 1
        },
        onError = { error ->
            // Handle errors here
            appMessageState = appMessageState.copy(error = error?.localizedMessage)
        },
        onSuccess = { items, newKey ->
            // Handle successful loading of items here, e.g., update your list
            appMessageState = appMessageState.copy(
                items = appMessageState.items + items,
                endReached = items.isEmpty(),
                page = newKey
            )
        }
    ))

    /**
     * Clears the items, the error and the end flag, sets page to 1, and then resets the current
     * paginator. It does not change the filter values, so callers that want new filters set them
     * separately.
     */
    fun resetPager() {
        appMessageState = appMessageState.copy(
            isLoading = false,
            items = emptyList(),
            error = null,
            endReached = false,
            page = 1
        )

        appMessagePaginator.value.reset()
    }

    /**
     * Replaces the paginator so that its initial key matches the current page. Its callbacks match
     * the paginator built at construction except onLoadUpdated, which leaves isRefreshing alone.
     */
    fun initializePager() {
        appMessagePaginator.value = PaginatorImp(
            initialKey = appMessageState.page,
            onLoadUpdated = { isLoading ->
                appMessageState = appMessageState.copy(isLoading = isLoading)
            },
            onRequest = { nextPage ->
                appMessage.getAppMessages(nextPage,pageSize.value, messageID.value,composedTypeId.value, classId.value, sectionId.value, stdadmissionid.value)
            },
            getNextKey = { items ->
                // Determine the next key based on the current page or items
                appMessageState.page + 1
            },
            onError = { error ->
                // Handle errors here
                appMessageState = appMessageState.copy(error = error?.localizedMessage)
            },
            onSuccess = { items, newKey ->
                // Handle successful loading of items here, e.g., update your list
                appMessageState = appMessageState.copy(
                    items = appMessageState.items + items,
                    endReached = items.isEmpty(),
                    page = newKey
                )
            }
        )
    }
    fun getClassSection() = viewModelScope.launch {
        // Loading is published before the call so observers can show progress while the class list
        // is fetched. The call asks for the classes with their sections, as admin.
        _classSectionList.value = Resource.Loading
        _classSectionList.value = classSection.getClasswithSection("",sectionRequire = true,isAdmin = true)
    }
    /**
     * Returns the launched Job. The coroutine reads appMessagePaginator when it runs, so it loads
     * through whichever paginator is stored at that moment.
     */
    fun getNextPageItems() = viewModelScope.launch {
        appMessagePaginator.value.loadNextItems()

    }

    /**
     * Fetches the messages for one id into appMessageItem, apart from the paged list and its
     * filters.
     */
    fun getAppMessages(id:Int) = viewModelScope.launch {
        _appMessageItem.value = Resource.Loading
        _appMessageItem.value = appMessage.getAppMessages(id)
    }

    /**
     * A successful result carries the Int that createAppMessage returns, published unchanged.
     */
    fun sendMessage(item: AppMessageItem) = viewModelScope.launch {
        _createAppMessageResult.value = Resource.Loading
        _createAppMessageResult.value = appMessage.createAppMessage(item)
    }

    val appMessageItem: MutableStateFlow<Resource<List<AppMessageItem>>?> = _appMessageItem

    /**
     * Setting the flow to null returns it to its idle state, so a screen that acts on Success
     * finds no stale result after this call.
     */
    fun resetAppMessageItem() {
        _appMessageItem.value = null
    }
    val createAppMessageResult: MutableStateFlow<Resource<Int>?> = _createAppMessageResult

    fun resetCreateAppMessageResult() {
        _createAppMessageResult.value = null
    }

    val uploadFile: MutableStateFlow<Resource<String>?> = _uploadFile

    fun resetUploadFile() {
        _uploadFile.value = null
    }

    val attachmentCreate: MutableStateFlow<Resource<Boolean>?> = _attachmentCreate

    fun resetAttachmentCreate() {
        _attachmentCreate.value = null
    }

    val messagePublishResponse: MutableStateFlow<Resource<Boolean>?> = _messagePublishResponse

    fun resetMessagePublishResponse() {
        _messagePublishResponse.value = null
    }

    val deleteMessageResult: MutableStateFlow<Resource<Boolean>?> = _deleteMessageResult

    val updateAppMessageResult: MutableStateFlow<Resource<Boolean>?> = _updateAppMessageResult

    fun resetDeleteMessageResult() {
        _deleteMessageResult.value = null
    }

    fun resetUpdateAppMessageResult() {
        _updateAppMessageResult.value = null
    }

    fun resetDeleteAttachment() {
        _attachmentDelete.value = null
    }

    //appMessageInsights implementations

    var generatedId = mutableStateOf(0)
        /**
         * These insights filters are read by each insights request, and refreshInsightsPage sets
         * both of them.
         */
        private  set

    var isRead = mutableStateOf(0)
        private  set

    //State for Page no , list item per page & loading & refreshing indicator
    private val appMessageInsightsStateHolder = mutableStateOf(PaginationScreenState<NotificationHistoryItem>())
    var appMessageInsightsState: PaginationScreenState<NotificationHistoryItem>
        get() = appMessageInsightsStateHolder.value
        set(value) {
            appMessageInsightsStateHolder.value = value
        }

    /**
     * Follows the same paging rules as appMessagePaginator over NotificationHistoryItem rows. Each
     * request also passes the fixed value 8 as its third argument.
     */
    val appMessageInsightsPaginator = mutableStateOf(PaginatorImp(
        initialKey = appMessageInsightsState.page,
        onLoadUpdated = { isLoading ->
            appMessageInsightsState = appMessageInsightsState.copy(isLoading = isLoading)
            isRefreshing.value = isLoading
        },
        onRequest = { nextPage ->
            appMessage.appMessageInsights(nextPage,pageSize.value, 8, generatedId.value, isRead.value)
        },
        getNextKey = { items ->
            // Determine the next key based on the current page or items
            appMessageInsightsState.page + 1
        },
        onError = { error ->
            // Handle errors here
            appMessageInsightsState = appMessageInsightsState.copy(error = error?.localizedMessage)
        },
        onSuccess = { items, newKey ->
            // Handle successful loading of items here, e.g., update your list
            appMessageInsightsState = appMessageInsightsState.copy(
                items = appMessageInsightsState.items + items,
                endReached = items.isEmpty(),
                page = newKey
            )
        }
    ))

    /**
     * Works like resetPager for the insights list, and generatedId and isRead keep their values.
     */
    fun resetInsightsPager() {
        appMessageInsightsState = appMessageInsightsState.copy(
            isLoading = false,
            items = emptyList(),
            error = null,
            endReached = false,
            page = 1
        )

        appMessageInsightsPaginator.value.reset()
    }

    /**
     * This must run after resetInsightsPager so that the new paginator starts at key 1 instead of
     * the old page.
     */
    fun initializeInsightsPager() {
        appMessageInsightsPaginator.value = PaginatorImp(
            initialKey = appMessageInsightsState.page,
            onLoadUpdated = { isLoading ->
                appMessageInsightsState = appMessageInsightsState.copy(isLoading = isLoading)
            },
            onRequest = { nextPage ->
                appMessage.appMessageInsights(nextPage,pageSize.value, 8, generatedId.value, isRead.value)
            },
            getNextKey = { items ->
                // Determine the next key based on the current page or items
                appMessageInsightsState.page + 1
            },
            onError = { error ->
                // Handle errors here
                appMessageInsightsState = appMessageInsightsState.copy(error = error?.localizedMessage)
            },
            onSuccess = { items, newKey ->
                // Handle successful loading of items here, e.g., update your list
                appMessageInsightsState = appMessageInsightsState.copy(
                    items = appMessageInsightsState.items + items,
                    endReached = items.isEmpty(),
                    page = newKey
                )
            }
        )
    }

    fun getNextPageInsightsItems() = viewModelScope.launch {
        appMessageInsightsPaginator.value.loadNextItems()

    }



    /**
     * Forwards the repository result into userInfoFromDataStore. A Failure's fields are copied
     * into a new Failure, and a Success also caches its LocalData.
     */
    private fun getSesionData() = viewModelScope.launch {
        _userInfoFromDataStore.value = Resource.Loading
        prefrepository.GetUserSessionData().also{

            when (it) {
                is Resource.Success -> {
                    _userInfoFromDataStore.value = Resource.Success(it.result) // Forward the success
                    // This is the only branch that sets _userSessionData. Loading and Failure
                    // leave it unset.
                    _userSessionData = it.result
                }
                is Resource.Loading -> {
                    _userInfoFromDataStore.value = Resource.Loading // Forward the loading state
                }
                is Resource.Failure -> {
                    _userInfoFromDataStore.value = Resource.Failure(
                        errorCode = it.errorCode,
                        errorCodeDescription = it.errorCodeDescription,
                        errorMsgBody = it.errorMsgBody
                    ) // Forward the failure
                }
            }


        }
    }

    /**
     * Passes id, keyname and item unchanged to msgClassMappingUpdate and publishes the Boolean
     * result in updateAppMessageResult.
     */
    fun msgUpdateClassMapping(id:Int,keyname:String, item:AppMessageItem) = viewModelScope.launch {
        _updateAppMessageResult.value = Resource.Loading
        _updateAppMessageResult.value = appMessage.msgClassMappingUpdate(id, keyname, item)
    }

    /**
     * Like deleteMessage, this passes the fixed label "MESSAGE" with the id, and the result lands
     * in the read-only attachmentDelete flow.
     */
    fun deleteAttachment(id:String) = viewModelScope.launch {
        _attachmentDelete.value = Resource.Loading
        _attachmentDelete.value = notification.deletAttachment(id, "MESSAGE")

    }

    /**
     * Builds an Attachment from the file name and ids and stores the repository result in
     * attachmentCreate. actionFilter becomes attachmentaction, and uniqueId becomes
     * attachforwebappid.
     */
    fun createAttachment(actionFilter:String,uniqueId: String, fileName: String, path: String) = viewModelScope.launch {
        // The type is the text after the last dot with double quotes removed. For example,
        // "report.final.pdf" gives "pdf", and a name with no dot gives the whole name, because
        // split then returns a single part.
        val extension = fileName.split(".") // if its a str.jpeg
        _attachmentCreate.value = Resource.Loading
        notification.createAttachment(
            Attachment(
                name = fileName,
                attachforwebappid = uniqueId,
                path = path,
                type = fileName.split(".")[extension.size-1].replace("\"", ""),
                attachmentaction = actionFilter
            )
        ).also {
            _attachmentCreate.value = it
        }
    }

    /**
     * Passes every argument straight to upload.uploadFile and stores only its result. It does not
     * create the attachment record, which createAttachment does in a separate call.
     */
    fun uploadFile(fileName: String?, fileNameWithExtension: String, doctypelkpval: String, onbehalf: String?, onbehalfid: String?, byteArray:ByteArray) = viewModelScope.launch {
        _uploadFile.value = Resource.Loading
        _uploadFile.value = upload.uploadFile(fileName,fileNameWithExtension,doctypelkpval,onbehalf,onbehalfid,byteArray)
    }

    fun publishUnpublish(noticeID: Int,
                         actionFlag: Boolean,
                         actionType: String,
                         isaudiotype: Boolean,
                         showonweb: Boolean, notifyuser: Boolean) = viewModelScope.launch {
        // noticeID carries the message id here. showonweb is passed on as showonwebsite.
        _messagePublishResponse.value = Resource.Loading
        _messagePublishResponse.value = notification.publishUnpublish(uniqueID =noticeID, actionFlag = actionFlag, actionType =actionType, isAudioType = isaudiotype, showonwebsite =showonweb, notifyuser = notifyuser)
    }
    /**
     * The id is a String here, while publishUnpublish takes the message id as an Int.
     */
    fun deleteMessage(id:String) = viewModelScope.launch {
        _deleteMessageResult.value = Resource.Loading
        _deleteMessageResult.value = notification.eventdeletecommon(id = id, eventname = "MESSAGE")
    }

    /**
     * For example, refreshInsightsPage(12, 1) sets generatedId to 12 and isRead to 1, clears the
     * insights list back to page 1, builds a fresh paginator at key 1 and loads that page with
     * those filters.
     */
    fun refreshInsightsPage(genId:Int, read:Int) {
        generatedId.value = genId
        isRead.value = read
        resetInsightsPager()
        initializeInsightsPager()
        getNextPageInsightsItems()
    }

    // Load the session, the first message page and the class list once all state is set up
    init {
        // The init block sits after every property, so the paginators and flows it uses are
        // already set up; placed earlier, it would reach them before their initializers ran. The
        // three launches are independent, so the first page can arrive before or after the session
        // data.
        getSesionData()
        getNextPageItems()
        getClassSection()
    }
}
