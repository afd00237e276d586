/*
 * Builds the lazy grid body for a message's attachments, with one card per attachment, numbered
 * from one. Each card can download its file through the view model's downloader. Its delete action
 * only stores the attachment's webappid and raises the confirm flag, leaving the removal to
 * whoever observes those states.
 */
package com.belnolia.smsapp.ui.common.appmessage.create

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.data.models.notice.Attachment
import com.belnolia.smsapp.ui.common.appmessage.AppMessageViewModel

internal class AttachmentGridContent(
    private val normalAttachments: List<Attachment>,
    private val viewModel: AppMessageViewModel,
    private val selAttachmentId: MutableState<String>,
    private val isDeleteAttachmentConfirm: MutableState<Boolean>
) : (LazyGridScope) -> Unit {
    override fun invoke(gridScope: LazyGridScope) {
        // Card labels are shifted by one, so three attachments show as 1, 2 and 3, and an empty
        // list adds no cards.
        gridScope.items(normalAttachments.size) { i ->
            AttachmentCommonCard(
                i + 1,
                normalAttachments[i],
                { viewModel.downloader.downloadFile(normalAttachments[i].path, normalAttachments[i].name) },
                {
                    selAttachmentId.value = normalAttachments[i].webappid
                    isDeleteAttachmentConfirm.value = true
                }
            )
        }
    }
}
