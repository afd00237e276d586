/*
 * Asks the given gallery view model for the video gallery list, passing 0 and false.
 */
package com.belnolia.smsapp.ui.main.adminhome.gallery.video

import com.belnolia.smsapp.ui.main.adminhome.gallery.GalleryViewModel

internal suspend fun loadVideoGalleryList(viewModel: GalleryViewModel) {
    viewModel.getVideoGalleryList(0, false)
}
