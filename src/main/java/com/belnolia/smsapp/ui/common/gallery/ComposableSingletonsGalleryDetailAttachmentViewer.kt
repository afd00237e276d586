package com.belnolia.smsapp.ui.common.gallery

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * White clear (close) icon in [GalleryDetailAttachmentViewer].
 */
internal val galleryViewerCloseIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.Clear, "", tint = Color.White)
}


/**
 * Left arrow (previous) icon in [GalleryDetailAttachmentViewer].
 */
internal val galleryViewerPreviousIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.KeyboardArrowLeft, "")
}

/**
 * Right arrow (next) icon in [GalleryDetailAttachmentViewer].
 */
internal val galleryViewerNextIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.KeyboardArrowRight, "")
}
