/*
 * Shows a full-screen dialog with the video-entry card near the bottom edge. The card's contents
 * are built by AddVideoAttachmentCardContent from the same view model, gallery id and close
 * callback.
 */
package com.belnolia.smsapp.ui.main.adminhome.gallery

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * Popup that adds a video (name and URL) to the video gallery [gallerySubWebAppId]. A tap outside
 * the card or a save closes it through [closeDialog].
 */
@Composable
fun AddVideoGalleryAttachmentPopupScreen(
    gallerySubWebAppId: String,
    viewModel: GalleryViewModel,
    closeDialog: () -> Unit
) {
    // Turning off the platform default width lets the column below cover the whole window, so the
    // backdrop tap works everywhere around the card.
    Dialog(
        onDismissRequest = closeDialog,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // The column fills the window and stacks its content at the bottom with a 20 dp gap. Its
        // clickable turns any tap outside the card into closeDialog.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = 20.dp)
                .background(Color.Transparent)
                .clickable(onClick = closeDialog),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The empty clickable keeps taps on the card from reaching the backdrop.
            Card(
                modifier = Modifier
                    .fillMaxWidth(0.95f)
                    .clickable { },
                content = {
                    remember(viewModel, gallerySubWebAppId, closeDialog) {
                        // The content lambda is remembered with all three arguments as keys and is
                        // then called with the card's ColumnScope as its receiver.
                        AddVideoAttachmentCardContent(viewModel, gallerySubWebAppId, closeDialog)
                    }(this)
                }
            )
        }
    }
}
