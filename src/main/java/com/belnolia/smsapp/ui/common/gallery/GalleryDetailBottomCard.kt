/*
 * Two composables lay out a gallery item's attachments as a three-column lazy grid inside a padded
 * box, or call onAPIFailed with "No Attachments Found" when the list is empty. Each attachment
 * becomes one GalleryDetailAttachmentItem cell, which receives its index, the whole parent item,
 * the admin flag and the view model. The video variant passes isFromVideo = true, accepts a
 * missing view model, and gives each cell a copy of the attachment with its path replaced by
 * getYoutubeThumbnail's result.
 */
package com.belnolia.smsapp.ui.common.gallery

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belnolia.smsapp.data.models.gallery.GalleryItem
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.main.adminhome.gallery.GalleryViewModel
import com.belnolia.smsapp.ui.utils.getYoutubeThumbnail

/**
 * Image variant; unlike the video variant, it requires a view model.
 */
@Composable
fun GalleryDetailBottomCard(
    isAdmin: Boolean = false,
    item: GalleryItem,
    viewModel: GalleryViewModel
) {
    // The two padding calls give 5dp on every side.
    Box(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 5.dp)
            .padding(vertical = 5.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // With no attachments, the fallback is shown in place of an empty grid.
        if (item.attachments.isNotEmpty()) {
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceAround
            ) {
                // Inside the cell lambda, item used as a value still means the GalleryItem
                // parameter, since the grid scope's item is a function; index is the attachment's
                // position in item.attachments.
                item.attachments.forEachIndexed { index, attachment ->
                    item {
                        GalleryDetailAttachmentItem(
                            isFromVideo = false,
                            isAdmin = isAdmin,
                            galleryItem = item,
                            index = index,
                            item = attachment,
                            viewModel = viewModel
                        )
                    }
                }
            }
        } else {
            onAPIFailed("No Attachments Found", false)
        }
    }
}

/**
 * viewModel defaults to null and is passed unchanged to every cell.
 */
@Composable
fun VideoGalleryDetailBottomCard(
    isAdmin: Boolean = false,
    item: GalleryItem,
    viewModel: GalleryViewModel? = null
) {
    Box(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 5.dp)
            .padding(vertical = 5.dp),
        contentAlignment = Alignment.TopStart
    ) {
        if (item.attachments.isNotEmpty()) {
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceAround
            ) {
                // Only the copy sent to the cell carries the thumbnail path, while galleryItem
                // still holds the original attachment paths.
                item.attachments.forEachIndexed { index, attachment ->
                    item {
                        // Video attachments are shown with their YouTube thumbnail
                        GalleryDetailAttachmentItem(
                            isFromVideo = true,
                            isAdmin = isAdmin,
                            galleryItem = item,
                            index = index,
                            item = attachment.copy(
                                path = getYoutubeThumbnail(attachment.path)
                            ),
                            viewModel = viewModel
                        )
                    }
                }
            }
        } else {
            // Same empty-list fallback as the image variant.
            onAPIFailed("No Attachments Found", false)
        }
    }
}
