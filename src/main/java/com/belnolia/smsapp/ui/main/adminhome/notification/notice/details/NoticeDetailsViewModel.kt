/*
 * Holds the admin notice-details screen state as five nullable StateFlows, each starting at null,
 * then set to Resource.Loading and then to the repository's result. The notice list loads once
 * when the ViewModel is built, with no notice id or audience filter. It loads again after each
 * attachment create, attachment delete and publish change. Each public action launches in
 * viewModelScope, so its work is cancelled when the ViewModel is cleared.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.notice.Attachment
import com.belnolia.smsapp.data.models.notice.NoticeItem
import com.belnolia.smsapp.data.repo.filedownloader.Downloader
import com.belnolia.smsapp.data.repo.notification.Notification
import com.belnolia.smsapp.data.repo.upload.Upload

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class  NoticeDetailsViewModel  @Inject constructor(
    private val notification: Notification,
    private val repositoryUpload: Upload,
    val downloader: Downloader
) : ViewModel(){

    /**
     * Null means no request has started yet, which the UI can tell apart from Loading.
     */
    private val _noticeList = MutableStateFlow<Resource<ArrayList<NoticeItem>>?>(null)
    val noticeList: StateFlow<Resource<ArrayList<NoticeItem>>?>
        get() = _noticeList

    private val _attachmentCreate = MutableStateFlow<Resource<Boolean>?>(null)
    val attachmentCreate: StateFlow<Resource<Boolean>?> get() = _attachmentCreate

    private val _attachmentDelete = MutableStateFlow<Resource<Boolean>?>(null)
    val attachmentDelete: StateFlow<Resource<Boolean>?> get() = _attachmentDelete

    private val _uploadFile = MutableStateFlow<Resource<String>?>(null)
    val uploadFile: StateFlow<Resource<String>?> get() = _uploadFile

    private val _noticePublishResponse = MutableStateFlow<Resource<Boolean>?>(null)
    val noticePublishResponse: StateFlow<Resource<Boolean>?> get() = _noticePublishResponse

    init {
        init()
    }

    private fun init() = viewModelScope.launch {
        getNoticeList(null,null)
    }

    private suspend fun getNoticeList(noticeid: String?,
                                      targettedaudience: String?,
    ) {
        _noticeList.value = Resource.Loading
        // StateFlow keeps only the latest value, so a slow collector may never see Loading if the
        // call returns quickly.
        _noticeList.value = notification.getNotice(noticeid,targettedaudience,false,false)
    }

    fun deleteAttachment(attachmentid: String,actionFilter: String) = viewModelScope.launch() {
        _attachmentDelete.value = Resource.Loading
        _attachmentDelete.value = notification.deletAttachment(attachmentid,actionFilter)
        // The reload runs after the delete finishes in the same coroutine, whether the delete
        // succeeded or failed.
        getNoticeList(null,null)
    }


    fun uploadFile(
        fileName: String?,
        fileNameWithExtension: String,
        doctypelkpval: String,
        onbehalf: String?,
        onbehalfid: String?,
        byteArray: ByteArray
    )= viewModelScope.launch {
        _uploadFile.value = Resource.Loading
        // Unlike the other actions, an upload does not reload the notice list.
        _uploadFile.value = repositoryUpload.uploadFile(fileName,fileNameWithExtension,doctypelkpval,onbehalf,onbehalfid,byteArray)
    }

    fun createAttachment(
        actionFilter: String,
        uniqueId: String,
        fileName: String,
        path: String
    ) = viewModelScope.launch {
        // The type is the text after the last dot: "report.final.pdf" gives "pdf", and "readme"
        // with no dot gives "readme"; split always returns at least one element, so the index is
        // never negative.
        val parts = fileName.split(".")
        _attachmentCreate.value = Resource.Loading
        // The remaining attachment fields keep their defaults
        _attachmentCreate.value = notification.createAttachment( Attachment(name = fileName, attachforwebappid = uniqueId, path = path, type = parts[parts.size - 1], attachmentaction = actionFilter))
        getNoticeList(null,null)
    }

    fun publishUnpublish(
        noticeID: Int,
        actionFlag: Boolean,
        actionType: String
    ) = viewModelScope.launch {
        _noticePublishResponse.value = Resource.Loading
        _noticePublishResponse.value = notification.publishUnpublish(noticeID,actionFlag,actionType,false)
        // The list reloads after the publish call whatever its result, so the screen shows the
        // server's current state.
        getNoticeList(null,null)
    }
}
