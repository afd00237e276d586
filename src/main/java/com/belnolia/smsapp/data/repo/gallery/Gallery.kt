/*
 * Suspend contract for listing, uploading and publishing gallery items, each reporting its outcome
 * through Resource.
 */
package com.belnolia.smsapp.data.repo.gallery

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.gallery.GalleryItem

interface Gallery {

    suspend fun getAllGalleryItems(
        galleryid: Int,
        ispublished: Boolean?,
        isVideo: Boolean
    ): Resource<List<GalleryItem>>

    suspend fun uploadGalleryItem(gallery: GalleryItem?): Resource<Boolean>

    /**
     * Callers that omit showonwebsite or notifyuser pass false for both.
     */
    suspend fun publishUnpublish(
        uniqueID: Int,
        actionFlag: Boolean,
        actionType: String?,
        isAudioType: Boolean,
        showonwebsite: Boolean = false,
        notifyuser: Boolean = false
    ): Resource<Boolean>
}
