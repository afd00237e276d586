package com.belnolia.smsapp.ui.common.gallery

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Card content showing a circled white play icon in [GalleryDetailAttachmentItem].
 */
internal val galleryAttachmentPlayIcon: @Composable ColumnScope.() -> Unit =
    {

        Icon(
            imageVector = Icons.Default.PlayArrow,
            contentDescription = "",
            modifier = Modifier
                .size(30.dp)
                .border(2.dp, Color.White, CircleShape)
                .padding(5.dp),
            tint = Color.White
        )
    }
