/*
 * Backs the admin syllabus screen by keeping one StateFlow per operation: the class list, the
 * syllabus list, syllabus create, publish and delete, file upload, and attachment create and
 * delete. Each operation launches a coroutine on viewModelScope. It first sets its flow to
 * Resource.Loading, then stores whatever the repository returns. Every mutating call except
 * uploadFile then calls getSyllabus, so the list flow passes through Loading again and then takes
 * the fresh result. A null value in any flow means nothing has been requested since creation or
 * the last reset.
 */
package com.belnolia.smsapp.ui.main.adminhome.syllabus

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.classInfo.ClassInfoItem
import com.belnolia.smsapp.data.models.notice.Attachment
import com.belnolia.smsapp.data.models.syllabus.SyllabusInfoItem
import com.belnolia.smsapp.data.repo.classsection.ClassSection
import com.belnolia.smsapp.data.repo.filedownloader.Downloader
import com.belnolia.smsapp.data.repo.notification.Notification
import com.belnolia.smsapp.data.repo.syllabus.Syllabus
import com.belnolia.smsapp.data.repo.upload.Upload

import java.util.ArrayList

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class SyllabusViewModel @Inject constructor(
    private val syllabus: Syllabus,
    private val notification: Notification,
    private val repositoryUpload: Upload,
    private val repositoryClass: ClassSection,
    private val downloader: Downloader
) : ViewModel() {

    /**
     * Starts at null, becomes Loading while a fetch runs, then holds the result of
     * syllabus.getSyllabus(). Every refresh replaces the whole value, including the ones started
     * by other methods.
     */
    private val _syllabusList = MutableStateFlow<Resource<ArrayList<SyllabusInfoItem>>?>(null)
    private val _syllabusCreateResult = MutableStateFlow<Resource<Boolean>?>(null)
    /**
     * Private mutable flow with a read-only view, exposed through getAttachmentCreate. The same
     * pattern is used for the attachment delete, class list, publish and delete flows.
     */
    private val _attachmentCreate = MutableStateFlow<Resource<Boolean>?>(null);private val attachmentCreate: StateFlow<Resource<Boolean>?> = _attachmentCreate
    private val _attachmentDelete = MutableStateFlow<Resource<Boolean>?>(null);private val attachmentDelete: StateFlow<Resource<Boolean>?> = _attachmentDelete
    private val _uploadFile = MutableStateFlow<Resource<String>?>(null)
    private val _classList = MutableStateFlow<Resource<ArrayList<ClassInfoItem>>?>(null);private val classList: StateFlow<Resource<ArrayList<ClassInfoItem>>?> = _classList
    private val _syllabusPublishResponse = MutableStateFlow<Resource<Boolean>?>(null);private val syllabusPublishResponse: StateFlow<Resource<Boolean>?> = _syllabusPublishResponse
    private val _syllabusDeleteResult = MutableStateFlow<Resource<Boolean>?>(null);private val syllabusDeleteResult: StateFlow<Resource<Boolean>?> = _syllabusDeleteResult

    /**
     * Fills both the class list and the syllabus list as soon as the ViewModel is created, each in
     * its own coroutine.
     */
    init {
        getClassDetails()
        getSyllabus()
    }
    /**
     * Returns the launched Job. The class list is loaded only here and at init, and none of the
     * mutating methods reloads it.
     */
    fun getClassDetails() = viewModelScope.launch {
        _classList.value = Resource.Loading
        _classList.value = repositoryClass.getClasswithSection(null, true, true)
    }
    fun deleteAttachment(attachmentid: String, actionFilter: String) = viewModelScope.launch {
        _attachmentDelete.value = Resource.Loading        // emitting loading resource state
        // The syllabus refresh is launched only after the delete result has been stored, so the
        // list is fetched after the delete call returns.
        _attachmentDelete.value = notification.deletAttachment(attachmentid,actionFilter)
        getSyllabus()
    }
    /**
     * Unlike the other mutations, an upload does not refresh the syllabus list. Its String result
     * stays in _uploadFile until resetUploadFile clears it.
     */
    fun uploadFile(fileName: String?, fileNameWithExtension: String, doctypelkpval: String, onbehalf: String?, onbehalfid: String?, byteArray: ByteArray) = viewModelScope.launch {
        _uploadFile.value = Resource.Loading          // emitting loading resource state
        _uploadFile.value = repositoryUpload.uploadFile(fileName, fileNameWithExtension, doctypelkpval, onbehalf, onbehalfid, byteArray)
    }
    fun createAttachment(actionFilter: String, uniqueId: String, fileName: String, path: String) = viewModelScope.launch {
        // The type sent is the text after the last dot, so "notes.v2.pdf" gives "pdf".
        // A name with no dot sends the whole name.
        val list = fileName.split(".")
        _attachmentCreate.value = Resource.Loading        // emitting loading resource state
        val attachment = Attachment(
            name = fileName,
            attachforwebappid = uniqueId,
            path = path,
            type = fileName.split(".")[(list.size - 1)],
            attachmentaction = actionFilter
        )
        // The attachment is sent with the action filter passed in by the caller, and then the
        // syllabus list is refreshed.
        _attachmentCreate.value = notification.createAttachment(attachment)
        getSyllabus()
    }
    fun getSyllabus() = viewModelScope.launch {
        _syllabusList.value = Resource.Loading
        _syllabusList.value = syllabus.getSyllabus()
    }
    fun createSyllabus(
        id: Int,
        classId: Int,
        sectionId: Int? = null,
        displayName: String,
        syllabusUrl: String? = null
    ) = viewModelScope.launch {
        _syllabusCreateResult.value = Resource.Loading                // emitting loading resource state
        // The syllabus id goes into id and the class id into classid. A null sectionId or
        // syllabusUrl is passed through as it is.
        val syllabusItem = SyllabusInfoItem(classid = classId,
            displayname = displayName,
            id = id, sectionid = sectionId,
            syllabusurl = syllabusUrl)
        // The create result is stored before getSyllabus is launched. Both flows change in that
        // order.
        _syllabusCreateResult.value = syllabus.createSyllabus(syllabusItem)
        getSyllabus()
    }
    fun publishUnpublish(noticeID: Int, actionFlag: Boolean, actionType: String) = viewModelScope.launch {
        _syllabusPublishResponse.value = Resource.Loading                // emitting loading resource state
        // The syllabus id is passed as the notification id, with the caller's flag, the action
        // type and a fixed false.
        _syllabusPublishResponse.value = notification.publishUnpublish(noticeID, actionFlag, actionType, false)
        getSyllabus()
    }
    fun deleteSyllabus(syllabusID: String) = viewModelScope.launch {
        _syllabusDeleteResult.value = Resource.Loading                // emitting loading resource state
        // The id is passed on as a String together with the fixed "SYLLABUS" string.
        _syllabusDeleteResult.value = notification.eventdeletecommon(syllabusID,"SYLLABUS")
        getSyllabus()
    }
    /**
     * Each reset sets one result flow back to null, so its collectors see that no result is
     * pending. The list flows have no reset.
     */
    fun resetSyllabusCreateResult() {_syllabusCreateResult.value = null}
    fun resetSyllabusPublishResult() {_syllabusPublishResponse.value = null}
    fun resetSyllabusDeleteResult() {_syllabusDeleteResult.value = null}
    fun resetUploadFile() {_uploadFile.value = null}
    fun resetAttachmentCreateResult() {_attachmentCreate.value = null}
    fun resetAttachmentDeleteResult() {_attachmentDelete.value = null}
    fun getAttachmentCreate(): StateFlow<Resource<Boolean>?> = attachmentCreate
    fun getAttachmentDelete(): StateFlow<Resource<Boolean>?> = attachmentDelete
    fun getClassList(): StateFlow<Resource<ArrayList<ClassInfoItem>>?> = classList
    /**
     * Returns the injected Downloader as it is.
     */
    fun getDownloader(): Downloader { return downloader}
    /**
     * Unlike the getters that return StateFlow, this one, getSyllabusList and getUploadFile return
     * the MutableStateFlow itself.
     */
    fun getSyllabusCreateResult(): MutableStateFlow<Resource<Boolean>?> {return _syllabusCreateResult}
    fun getSyllabusDeleteResult(): StateFlow<Resource<Boolean>?> {return syllabusDeleteResult}
    fun getSyllabusList(): MutableStateFlow<Resource<ArrayList<SyllabusInfoItem>>?> {return _syllabusList}
    fun getSyllabusPublishResponse(): StateFlow<Resource<Boolean>?> {return syllabusPublishResponse}
    fun getUploadFile(): MutableStateFlow<Resource<String>?> {return _uploadFile}
}
