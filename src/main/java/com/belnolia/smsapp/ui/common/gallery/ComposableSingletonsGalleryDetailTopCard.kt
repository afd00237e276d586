package com.belnolia.smsapp.ui.common.gallery

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Content of the red "Delete" outlined button in [GalleryDetailTopCard].
 */
internal val galleryTopCardDeleteLabel: @Composable RowScope.() -> Unit = {
    Text(text = "Delete", color = Color.Red)
}
