/*
 * Backs the admin notice screen: each operation owns a private MutableStateFlow that starts at
 * null, is set to Resource.Loading, and then receives the Resource returned by the Notification or
 * Upload repository. Construction starts loading the audience lookup and the full notice list.
 * Creating a notice, creating or deleting an attachment, publishing and deleting all wait for
 * their repository call and then reload the list through getNoticeList, which also splits it into
 * audio and plain lists. File upload does not trigger a reload, and its state and the
 * attachment-create state stay set until resetUpload or resetCreateAttachment clears them.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.lookup.LookupInfo
import com.belnolia.smsapp.data.models.adminsettings.lookup.Lookuptype
import com.belnolia.smsapp.data.models.notice.Attachment
import com.belnolia.smsapp.data.models.notice.NoticeItem
import com.belnolia.smsapp.data.repo.filedownloader.Downloader
import com.belnolia.smsapp.data.repo.notification.Notification
import com.belnolia.smsapp.data.repo.playback.AudioPlayer
import com.belnolia.smsapp.data.repo.record.AudioRecorder
import com.belnolia.smsapp.data.repo.upload.Upload
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class AdminNoticeViewModel @Inject constructor(
    private val notification: Notification,
    private val repositoryUpload: Upload,
    private val rec: AudioRecorder,
    private val play: AudioPlayer,
    val downloader: Downloader
) : ViewModel(){

    /**
     * Holds the lookup fetched under the "TARGETTED_AUDIENCE" key.
     */
    private val _audienceLookup = MutableStateFlow<Resource<LookupInfo>?>(null)
    val audienceLookup: StateFlow<Resource<LookupInfo>?> get()= _audienceLookup

    private val _noticeCreateResponse = MutableStateFlow<Resource<Boolean>?>(null)
    val noticeCreateResponse: StateFlow<Resource<Boolean>?> get()= _noticeCreateResponse

    private val _noticeList = MutableStateFlow<Resource<ArrayList<NoticeItem>>?>(null)
    val noticeList: StateFlow<Resource<ArrayList<NoticeItem>>?> get()= _noticeList

    private val _audioNoticeList = MutableStateFlow<Resource<List<NoticeItem>>?>(null)
    val audioNoticeList: StateFlow<Resource<List<NoticeItem>>?> get()= _audioNoticeList

    private val _simpleNoticeList = MutableStateFlow<Resource<List<NoticeItem>>?>(null)
    val simpleNoticeList: StateFlow<Resource<List<NoticeItem>>?> get()= _simpleNoticeList

    private val _attachmentCreate = MutableStateFlow<Resource<Boolean>?>(null)
    val attachmentCreate: StateFlow<Resource<Boolean>?> get()= _attachmentCreate

    private val _attachmentDelete = MutableStateFlow<Resource<Boolean>?>(null)
    val attachmentDelete: StateFlow<Resource<Boolean>?> get()= _attachmentDelete

    private val _noticeDelete = MutableStateFlow<Resource<Boolean>?>(null)
    val noticeDelete: StateFlow<Resource<Boolean>?> get()= _noticeDelete

    private val _uploadFile = MutableStateFlow<Resource<String>?>(null)
    val uploadFile: StateFlow<Resource<String>?> get()= _uploadFile

    private val _noticePublishResponse = MutableStateFlow<Resource<Boolean>?>(null)
    val noticePublishResponse: StateFlow<Resource<Boolean>?> get()= _noticePublishResponse

    private val _isRefreshing = MutableStateFlow(false)
    /**
     * Exposed as MutableStateFlow rather than StateFlow, so callers can write it as well.
     * getNoticeList keeps it true while a load is running.
     */
    val isRefreshing: MutableStateFlow<Boolean> get()= _isRefreshing

    private val _noticeItemById = MutableStateFlow<Resource<List<NoticeItem>>?>(null)
    val noticeItemById: StateFlow<Resource<List<NoticeItem>>?> get()= _noticeItemById
    init {
        init()
    }

    /**
     * Each call below starts its own coroutine in viewModelScope, so the lookup and the list load
     * run side by side, and either may finish first.
     */
    private fun init() = viewModelScope.launch {
        getAudienceLookUp()
        getNoticeList(null, null)
    }

    /**
     * Publicly reassignable references to the injected recorder and player.
     */
    var recorder = rec
    var player = play

    fun getAudienceLookUp() = viewModelScope.launch {
        _audienceLookup.value = Resource.Loading
        _audienceLookup.value = notification.getLookUp("TARGETTED_AUDIENCE")
    }

    /**
     * single() requires exactly one match. With lookups whose webappid values are "A" and "B", "B"
     * returns that item; "C" throws NoSuchElementException; two "B" entries throw
     * IllegalArgumentException.
     */
    fun getSingleLookupItem(lookupID : String, lookupList: List<Lookuptype>) : Lookuptype{
        return lookupList.filter{it.webappid == lookupID}.single()
    }

    // Loads all notices and splits them into audio and plain-text lists.
    fun getNoticeList(noticeid: String?, targettedaudience: String?) = viewModelScope.launch {
        // All three list flows go to Loading before the single fetch, so collectors of any of them
        // see the refresh start.
        _isRefreshing.value = true
        _noticeList.value = Resource.Loading
        _audioNoticeList.value = Resource.Loading
        _simpleNoticeList.value = Resource.Loading
        _noticeList.value = notification.getNotice(noticeid, targettedaudience,false, false)
        // The split lists are derived from whatever the fetch stored, so they always match the
        // state of the full list.
        when (val result = _noticeList.value) {
            is Resource.Success -> {
                // Example: notices with isaudio true, false, true give an audio list of two items
                // and a simple list of one.
                _audioNoticeList.value = Resource.Success(result.result.filter{it.isaudio})
                _simpleNoticeList.value = Resource.Success(result.result.filter{!it.isaudio})
            }
            is Resource.Failure -> {
                if (_noticeList.value != null){
                    // The same failure is copied into both split lists.
                    _audioNoticeList.value = Resource.Failure(result.errorCode, result.errorCodeDescription, result.errorMsgBody)
                    _simpleNoticeList.value = Resource.Failure(result.errorCode, result.errorCodeDescription, result.errorMsgBody)

                }
            }
            // Reached only if the repository itself returns Loading.
            Resource.Loading -> {
                _audioNoticeList.value = Resource.Loading
                _simpleNoticeList.value = Resource.Loading
            }
            null -> {}
        }
        _isRefreshing.value = false
    }
    fun createNotice(id : String? = null, auideinceId: String, subject: String, body: String, url : String? , isAudiotype: Boolean) = viewModelScope.launch {
        _noticeCreateResponse.value = Resource.Loading
        // A null id becomes an empty webappid.
        val noticeItem  = NoticeItem(
            audiencewebappid = auideinceId,
            body = body,
            subject = subject,
            webappid = id?:"",
            url = url,
            isaudio = isAudiotype
        )
        _noticeCreateResponse.value = notification.createNotice(noticeItem)
        // The list is reloaded whether creation succeeded or failed. Because getNoticeList
        // launches its own coroutine, this call returns without waiting for the reload.
        getNoticeList(null, null)
    }

    fun deleteAttachment(attachmentid: String, actionFilter: String, isaudiotype: Boolean) = viewModelScope.launch {
        _attachmentDelete.value = Resource.Loading
        // The isaudiotype argument is not passed on, so audio and plain attachments take the same
        // path.
        _attachmentDelete.value = notification.deletAttachment(attachmentid, actionFilter)
        getNoticeList(null, null)
    }

    fun uploadFile(fileName: String?,fileNameWithExtension: String, doctypelkpval: String,onbehalf: String?, onbehalfid: String?,
                   byteArray: ByteArray
    ) = viewModelScope.launch {
        _uploadFile.value = Resource.Loading
        // Stores the String result from the upload repository. The list is not reloaded here.
        _uploadFile.value = repositoryUpload.uploadFile(fileName, fileNameWithExtension,doctypelkpval,onbehalf,onbehalfid ,
            byteArray
        )
    }

    fun createAttachment(
        actionFilter: String,
        uniqueId: String,
        fileName: String,
        path: String, isaudiotype: Boolean
    ) = viewModelScope.launch {
        // The type is the segment after the last dot. For example, "report.final.pdf" gives "pdf",
        // and a name with no dot, such as "notes", gives the whole name. The second split in the
        // constructor yields the same list as this one.
        val strings: List<String> = fileName.split(".")
        _attachmentCreate.value = Resource.Loading
        val attachment = Attachment(
            name = fileName,
            attachforwebappid = uniqueId,
            path = path,
            type = fileName.split(".")[strings.size - 1],
            attachmentaction = actionFilter
        )
        _attachmentCreate.value = notification.createAttachment(attachment)
        getNoticeList(null, null)
    }

    fun publishUnpublish(
        noticeID: Int,
        actionFlag: Boolean,
        actionType: String,
        isaudiotype: Boolean,
        showonweb: Boolean,
        notifyuser: Boolean
    ) = viewModelScope.launch {
        _noticePublishResponse.value = Resource.Loading
        // All six arguments go straight to the repository. The list is reloaded afterwards
        // regardless of the result.
        _noticePublishResponse.value = notification.publishUnpublish(noticeID, actionFlag, actionType,isaudiotype, showonweb,notifyuser)
        getNoticeList(null, null)
    }

    fun deleteNotice(id: Int, isaudiotype: Boolean) = viewModelScope.launch {
        _noticeDelete.value = Resource.Loading
        // The Int id is sent as a string, with "NOTICE" as the category passed to the shared
        // delete call.
        _noticeDelete.value = notification.eventdeletecommon(id.toString(),"NOTICE")
        getNoticeList(null, null)
    }

    fun resetUpload() {
        // Returns the flow to the null state it has before any upload.
        _uploadFile.value = null
    }

    fun resetCreateAttachment() {
        // Returns attachment creation to its initial null state.
        _attachmentCreate.value = null
    }

    fun getNoticeById(webappid: String) = viewModelScope.launch {
        _noticeItemById.value = Resource.Loading
        // Reuses the list fetch with the webappid as the notice filter, so the result is a list
        // rather than one item, and it is stored separately from noticeList.
        _noticeItemById.value = notification.getNotice(webappid,null,false, false)
    }
}
