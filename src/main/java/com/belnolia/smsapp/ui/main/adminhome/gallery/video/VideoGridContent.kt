/*
 * Builds lazy grid content in which each gallery item becomes a GalleryDashCommonItem, paired with
 * a click handler made from the navigation controller and that item.
 */
package com.belnolia.smsapp.ui.main.adminhome.gallery.video

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.navigation.NavController

import com.belnolia.smsapp.data.models.gallery.GalleryItem
import com.belnolia.smsapp.ui.main.adminhome.gallery.GalleryDashCommonItem

// Fills the video grid with one cell per gallery item.
internal class VideoGridContent(private val galleryList: List<GalleryItem>, private val navController: NavController) : Function1<LazyGridScope, Unit> {
    override fun invoke(LazyVerticalGrid: LazyGridScope) {
        // items adds one lazily composed cell per list element, so an empty list leaves the grid
        // empty.
        LazyVerticalGrid.items(galleryList) { item -> GalleryDashCommonItem(item, galleryGridItemClick(navController, item)) }
    }
}
