/*
 * Keeps the gallery screen's state as StateFlows of Resource values, each set to Loading before a
 * suspend call to the Gallery, Upload or Notification repository and then to that call's result.
 * On creation it loads the image and video lists for gallery id 0 with ispublished false. Creating
 * or deleting an attachment, toggling publish and deleting a gallery each start fresh loads of
 * both lists once their own call has returned. The reset methods put a result flow back to null,
 * which stands for no pending result.
 */
package com.belnolia.smsapp.ui.main.adminhome.gallery

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.gallery.GalleryItem
import com.belnolia.smsapp.data.models.notice.Attachment
import com.belnolia.smsapp.data.repo.gallery.Gallery
import com.belnolia.smsapp.data.repo.notification.Notification
import com.belnolia.smsapp.data.repo.upload.Upload
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class GalleryViewModel @Inject constructor(private val upload: Upload,private val gallery: Gallery,private val notification: Notification) : ViewModel() {

    /**
     * Image list, filled by getAllGalleryItems with its video flag false; the video list below
     * uses the same call with the flag true.
     */
    private val _galleryList = MutableStateFlow<Resource<List<GalleryItem>>?>(null)
    val galleryList get() = _galleryList
    private val _videoGalleryList = MutableStateFlow<Resource<List<GalleryItem>>?>(null)
    val videoGalleryList get() = _videoGalleryList

    val addGalleryResult = MutableStateFlow<Resource<Boolean>?>(null)
    private val _galleryItem = MutableStateFlow<Resource<GalleryItem>?>(null)
    val galleryItem get() = _galleryItem


    init {
        getGalleryList(0,false)
        getVideoGalleryList(0,false)
    }
    val upResult = MutableStateFlow<Resource<String>?>(null)
    fun getGalleryList(galleryid: Int,ispublished: Boolean?) = viewModelScope.launch {
        _galleryList.value = Resource.Loading
        _galleryList.value = gallery.getAllGalleryItems(galleryid,ispublished,false)
    }

    fun getVideoGalleryList(galleryid: Int,ispublished: Boolean?) = viewModelScope.launch {
        _videoGalleryList.value = Resource.Loading
        _videoGalleryList.value = gallery.getAllGalleryItems(galleryid,ispublished,true)
    }

    fun addGalleryItem(galleryItem: GalleryItem) = viewModelScope.launch {
        addGalleryResult.value = Resource.Loading
        addGalleryResult.value = gallery.uploadGalleryItem(galleryItem)
    }
    /**
     * Reuses the list query and keeps only its first item, so a one-item StateFlow can be filled
     * from galleryId without a separate lookup.
     */
    fun getGalleryItem(galleryId: Int,ispublished: Boolean?,isVideo: Boolean) = viewModelScope.launch {
        _galleryItem.value = Resource.Loading
        // A Success with an empty list sets the value back to null.
        when (val result = gallery.getAllGalleryItems(galleryId,ispublished,isVideo)) {
            is Resource.Success -> {
                if (result.result.isNotEmpty()) {
                    _galleryItem.value = Resource.Success(result.result[0])
                } else {
                    _galleryItem.value = null
                }
            }
            is Resource.Loading -> {
                _galleryItem.value = Resource.Loading
            }
            is Resource.Failure -> {
                // The Failure is rebuilt field by field because the list result and this flow have
                // different Resource payload types.
                _galleryItem.value = Resource.Failure(result.errorCode, result.errorCodeDescription, result.errorMsgBody)
            }

        }
    }
    /**
     * Setting null means no item, the same state an empty Success result produces above.
     */
    fun resetGalleryItem() = viewModelScope.launch {
        _galleryItem.value = null
    }

    fun resetAddGalleryResult() { addGalleryResult.value = null }

    private val _attachmentDelete = MutableStateFlow<Resource<Boolean>?>(null)
    val attachmentDelete: StateFlow<Resource<Boolean>?> = _attachmentDelete
    fun resetDeleteAttachment(){
        _attachmentDelete.value = null
    }
    private val _noticePublishResponse = MutableStateFlow<Resource<Boolean>?>(null)
    /**
     * This public name exposes _noticePublishResponse, which only publishUnpublish writes.
     */
    val galleryPublishResponse: StateFlow<Resource<Boolean>?> = _noticePublishResponse
    private val _deleteGallery = MutableStateFlow<Resource<Boolean>?>(null)
    val deleteGallery : StateFlow<Resource<Boolean>?> = _deleteGallery
    fun resetDeleteGallery() = viewModelScope.launch {
        _deleteGallery.value = null
    }
    val createAttachmentResult = MutableStateFlow<Resource<Boolean>?>(null)
    fun uploadImage(fileName: String?,
                    fileNameWithExtension: String,
                    doctypelkpval: String,
                    onbehalf: String?,
                    onbehalfid: String?,
                    byteArray: ByteArray) = viewModelScope.launch {
        Log.d("filename", fileName ?: "")
        Log.d("fileext", fileNameWithExtension)
        upResult.value = Resource.Loading
        // The outcome lands in upResult, which is declared near init rather than with the other
        // result flows.
        upResult.value = upload.uploadFile(fileName,fileNameWithExtension,doctypelkpval, onbehalf, onbehalfid,byteArray)
    }
    fun createAttachment(actionFilter: String,uniqueId: String,fileName: String,path: String) = viewModelScope.launch {
        // For "photo.final.jpg" the split gives [photo, final, jpg], size 3, so index 2 below
        // yields "jpg"; a name with no dot yields the whole name as its extension.
        val size = fileName.split(".")
        createAttachmentResult.value = Resource.Loading
        // The extension is the last dot-separated part of the file name
        createAttachmentResult.value = notification.createAttachment(Attachment(0,fileName,0,
            uniqueId,path,0,fileName.split(".").get(size.size-1),"",actionFilter))
        // Each reload is launched as its own coroutine after createAttachment returns, so
        // createAttachmentResult may be set before the lists finish refreshing.
        getGalleryList(0,false)
        getVideoGalleryList(0,false)
    }
    fun deleteAttachment(attachmentId: String) = viewModelScope.launch {
        _attachmentDelete.value = Resource.Loading
        // The "GALLERY" tag tells the shared notification repository which kind of record the
        // attachment belongs to.
        _attachmentDelete.value = notification.deletAttachment(attachmentId,"GALLERY")
        getGalleryList(0,false)
        getVideoGalleryList(0,false)
    }
    fun publishUnpublish(noticeID: Int, actionFlag: Boolean, actionType: String,isaudiotype: Boolean,showonweb: Boolean,notifyuser: Boolean) = viewModelScope.launch {
        _noticePublishResponse.value = Resource.Loading
        // Reloads below run even when this result is a Failure, since they do not check the
        // response.
        _noticePublishResponse.value = gallery.publishUnpublish(noticeID,actionFlag,actionType,isaudiotype,showonweb,notifyuser)
        getGalleryList(0,false)
        getVideoGalleryList(0,false)
    }
    fun deleteGallery(id: Int) = viewModelScope.launch {
        _deleteGallery.value = Resource.Loading
        // The numeric id is passed as text with the same "GALLERY" tag used for attachment
        // deletion.
        _deleteGallery.value = notification.eventdeletecommon(id.toString(),"GALLERY")
        getGalleryList(0,false)
        getVideoGalleryList(0,false)
    }
}
