/*
 * Loads gallery items from the Gallery repository and publishes them through three state flows:
 * the image list, the video list and a single item. Each fetch runs in viewModelScope, first
 * setting Loading and then storing the Resource the repository returns. Construction starts both
 * list loads for gallery id 0 with ispublished true. A null value means nothing has been loaded
 * yet, or the single item was cleared.
 */
package com.belnolia.smsapp.ui.common.gallery

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.gallery.GalleryItem
import com.belnolia.smsapp.data.repo.gallery.Gallery
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class GalleryViewModel @Inject constructor(private val gallery:Gallery):ViewModel() {
    /**
     * Null only until init's launch sets it to Loading.
     */
    private val _galleryList = MutableStateFlow<Resource<List<GalleryItem>>?>(null)
    val galleryList get() =_galleryList

    private val _galleryItem = MutableStateFlow<Resource<GalleryItem>?>(null)
    val galleryItem get()= _galleryItem

    private val _videoGalleryList = MutableStateFlow<Resource<List<GalleryItem>>?>(null)
    val videoGalleryList get() =_videoGalleryList

    init {
        getGalleryList(0,true)
        getVideoGalleryList(0,true)
    }

    /**
     * Overlapping calls each write the same flow, so the value left is from whichever call
     * finishes last, not the one started last.
     */
    fun getGalleryList(galleryid:Int,ispublished:Boolean?): Job = viewModelScope.launch {
        _galleryList.value = Resource.Loading
        _galleryList.value = gallery.getAllGalleryItems(galleryid =galleryid , ispublished =ispublished, isVideo = false )
    }

    fun getGalleryItem(galleryId:Int,ispublished:Boolean?,isVideo:Boolean): Job = viewModelScope.launch {
        _galleryItem.value=Resource.Loading
        // Reuses the list query and reduces the result to one item; for example, a Success holding
        // three items becomes a Success of the first one.
        val response =gallery.getAllGalleryItems(galleryid =galleryId , ispublished =ispublished, isVideo = isVideo )
        when(response){
            is Resource.Success->{
                // An empty list returns the item to null. A non-empty result
                // replaces it, using the first element.
                if (response.result.isNotEmpty())
                {

                    _galleryItem.value= Resource.Success(response.result[0])
                }
                else
                {
                    _galleryItem.value=null
                }
            }
            is Resource.Loading->{
                _galleryItem.value=Resource.Loading
            }
            is Resource.Failure->{
                _galleryItem.value=Resource.Failure(errorCode =response.errorCode,
                    errorCodeDescription = response.errorCodeDescription,
                    errorMsgBody = response.errorMsgBody)
            }
        }
    }
    /**
     * Returns the item flow to null, the same state an empty result leaves.
     */
    fun resetGalleryItem(): Job = viewModelScope.launch {
        _galleryItem.value=null
    }

    /**
     * Follows the same Loading-then-result order as getGalleryList, but passes true as the third
     * argument where that method passes isVideo = false.
     */
    fun getVideoGalleryList(galleryid:Int,ispublished:Boolean?): Job = viewModelScope.launch {
        _videoGalleryList.value = Resource.Loading
        _videoGalleryList.value = gallery.getAllGalleryItems(galleryid =galleryid , ispublished =ispublished,true)
    }
}
