/*
 * Builds a gallery video attachment from the current title and url states, then calls onDismiss
 * only after the create request has been issued.
 */
package com.belnolia.smsapp.ui.main.adminhome.gallery

import androidx.compose.runtime.MutableState

internal class CreateVideoAttachmentAction(
    private val viewModel: GalleryViewModel,
    private val webappid: String,
    private val onDismiss: () -> Unit,
    private val title: MutableState<String>,
    private val url: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // Only spaces in the title become underscores, so title "My clip" gives the file name
        // "My_clip.mp4".
        viewModel.createAttachment(
            "GALLERY",
            webappid,
            "${title.value.replace(" ", "_")}.mp4",
            url.value
        )
        onDismiss()
    }
}
