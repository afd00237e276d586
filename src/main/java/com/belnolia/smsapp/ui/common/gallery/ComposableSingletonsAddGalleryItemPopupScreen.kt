package com.belnolia.smsapp.ui.common.gallery

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Content of the "Add" button in the add gallery item popup.
 */
internal val addGalleryItemAddButtonLabel: @Composable RowScope.() -> Unit = {
    Text(text = "Add")
}
