/*
 * Holds the state of the admin timetable screen as StateFlows of Resource values, each starting at
 * null. Every action starts a coroutine in viewModelScope, sets its flow to Loading, awaits one
 * repository call and stores the returned Resource. After attachment create or delete, timetable
 * create, publish or delete, it then calls getTimeTable with no filters so the list is reloaded.
 * Construction loads classes and timetables at once. The reset functions set a flow back to null
 * once its result has been handled.
 */
package com.belnolia.smsapp.ui.main.adminhome.timetable

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.classInfo.ClassInfoItem
import com.belnolia.smsapp.data.models.notice.Attachment
import com.belnolia.smsapp.data.models.timetable.TimeTableInfoItem
import com.belnolia.smsapp.data.repo.classsection.ClassSection
import com.belnolia.smsapp.data.repo.filedownloader.Downloader
import com.belnolia.smsapp.data.repo.notification.Notification
import com.belnolia.smsapp.data.repo.timetable.TimeTable
import com.belnolia.smsapp.data.repo.upload.Upload
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class TimeTableViewModel @Inject constructor(
    private val timeTable: TimeTable, private val notification: Notification,
    private val repositoryUpload: Upload, private val repositoryClass: ClassSection,
    val downloader: Downloader
) : ViewModel() {


    private val _timeTableList =
        MutableStateFlow<Resource<ArrayList<TimeTableInfoItem>>?>(null)
    val timeTableList: MutableStateFlow<Resource<ArrayList<TimeTableInfoItem>>?>
        get() = _timeTableList

    private val _createTimeTable = MutableStateFlow<Resource<Boolean>?>(null)
    val createTimeTable: MutableStateFlow<Resource<Boolean>?>
        get() = _createTimeTable

    private val _timeTableCreateResult = MutableStateFlow<Resource<Boolean>?>(null)
    val timeTableCreateResult: MutableStateFlow<Resource<Boolean>?>
        get() = _timeTableCreateResult

    private val _attachmentCreate = MutableStateFlow<Resource<Boolean>?>(null)
    val attachmentCreate: StateFlow<Resource<Boolean>?>
        get() = _attachmentCreate

    private val _attachmentDelete = MutableStateFlow<Resource<Boolean>?>(null)
    val attachmentDelete: StateFlow<Resource<Boolean>?>
        get() = _attachmentDelete

    private val _uploadFile = MutableStateFlow<Resource<String>?>(null)
    val uploadFile: MutableStateFlow<Resource<String>?>
        get() = _uploadFile


    private val _classList =
        MutableStateFlow<Resource<ArrayList<ClassInfoItem>>?>(null)
    val classList: StateFlow<Resource<ArrayList<ClassInfoItem>>?>
        get() = _classList

    private val _timeTablePublishResponse = MutableStateFlow<Resource<Boolean>?>(null)
    val timeTablePublishResponse: StateFlow<Resource<Boolean>?>
        get() = _timeTablePublishResponse

    private val _timeTableDeleteResult = MutableStateFlow<Resource<Boolean>?>(null)
    val timeTableDeleteResult: StateFlow<Resource<Boolean>?>
        get() = _timeTableDeleteResult

    /**
     * The two loads run as separate coroutines, so either list may arrive first.
     */
    init {
        getClassDetails()
        getTimeTable()
    }

    /**
     * The class list is requested with sections and in admin mode, and the Resource returned
     * replaces Loading.
     */
    fun getClassDetails() = viewModelScope.launch {
        _classList.value = Resource.Loading
        val classdetails = repositoryClass.getClasswithSection(null, sectionRequire = true, isAdmin = true)
        _classList.value = classdetails
    }
    /**
     * The timetable list is reloaded whatever the delete returns, because the reload does not
     * check the result.
     */
    fun deleteAttachment(attachmentid: String, actionFilter: String) =
        viewModelScope.launch {
            _attachmentDelete.value = Resource.Loading
            val response = notification.deletAttachment(
                attachmentid, actionFilter
            )
            _attachmentDelete.value = response
            getTimeTable()
        }

    /**
     * The Resource<String> returned is stored as is. No timetable reload follows, so the caller
     * reads uploadFile and then calls resetUploadFile.
     */
    fun uploadFile(
        fileName: String?,
        fileNameWithExtension: String,
        doctypelkpval: String,
        onbehalf: String?,
        onbehalfid: String?, byteArray: ByteArray
    ) = viewModelScope.launch {
        _uploadFile.value = Resource.Loading
        val response = repositoryUpload.uploadFile(
            fileName, fileNameWithExtension, doctypelkpval, onbehalf,
            onbehalfid, byteArray
        )
        _uploadFile.value = response
    }

    fun createAttachment(
        actionFilter: String,
        uniqueId: String,
        fileName: String,
        path: String
    ) = viewModelScope.launch {
        // The type is the part after the last dot. For example, "plan.v2.pdf" splits into [plan,
        // v2, pdf], so size 3 gives index 2 and "pdf". A name with no dot splits into one part, so
        // the whole name becomes the type.
        val fileExt = fileName.split(".")
        _attachmentCreate.value = Resource.Loading
        val attachment = Attachment(
            name = fileName,
            attachforwebappid = uniqueId,
            path = path,
            type = fileName.split(".")[fileExt.size - 1],
            attachmentaction = actionFilter,
        )
        val response = notification.createAttachment(attachment)
        _attachmentCreate.value = response
        getTimeTable()
    }

    /**
     * Every filter defaults to null. Each refresh call in this class passes none, so after any
     * change the list goes back to the unfiltered result even if an earlier call had filtered it.
     */
    fun getTimeTable(
        timetableid: Int? = null, classid: Int? = null, sectionid: Int? = null,
        ispublished: Boolean? = null
    ) =
        viewModelScope.launch {
            _timeTableList.value = Resource.Loading
            val response = timeTable.getTimeTable(timetableid, classid, sectionid, ispublished)
            _timeTableList.value = response

        }

    fun createTimeTable(item: TimeTableInfoItem) =
        viewModelScope.launch {
            _timeTableCreateResult.value = Resource.Loading
            val response = timeTable.createTimeTable(item)
            _timeTableCreateResult.value = response
            getTimeTable()
        }

    /**
     * The timetable id is passed as noticeID to the shared notification publish call, with a fixed
     * false as its last argument.
     */
    fun publishUnpublish(noticeID: Int, actionFlag: Boolean, actionType: String) =
        viewModelScope.launch {
            _timeTablePublishResponse.value = Resource.Loading
            val response =
                notification.publishUnpublish(noticeID, actionFlag, actionType, false)
            _timeTablePublishResponse.value = response
            getTimeTable()
        }

    /**
     * Deletion goes through the common event delete, with "TIMETABLE" naming the kind of record
     * the id belongs to.
     */
    fun deleteTimeTable(timeTableId: String) =
        viewModelScope.launch {
            _timeTableDeleteResult.value = Resource.Loading
            val deletionResponse =
                notification.eventdeletecommon(
                    timeTableId, eventname = "TIMETABLE"
                )
            _timeTableDeleteResult.value = deletionResponse
            getTimeTable()

        }


    /**
     * A StateFlow replays its current value to each new collector. Without this reset, a collector
     * that starts again would receive the old create result once more.
     */
    fun resetTimeTableCreateResult() {
        _timeTableCreateResult.value = null
    }

    fun resetTimeTablePublishResult() {
        _timeTablePublishResponse.value = null
    }

    fun resetTimeTableDeleteResult() {
        _timeTableDeleteResult.value = null
    }
    fun resetUploadFile() {
        _uploadFile.value = null
    } fun resetAttachmentCreateResult() {
        _attachmentCreate.value = null
    }

    fun resetAttachmentDeleteResult() {
        _attachmentDelete.value = null
    }
}
