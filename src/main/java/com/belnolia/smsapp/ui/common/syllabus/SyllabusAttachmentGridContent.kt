/*
 * Fills a lazy grid with one attachment card per file attached to a syllabus item, and each card
 * downloads its file when tapped.
 */
package com.belnolia.smsapp.ui.common.syllabus

import androidx.compose.foundation.lazy.grid.LazyGridScope

import com.belnolia.smsapp.data.models.syllabus.SyllabusInfoItem
import com.belnolia.smsapp.data.repo.filedownloader.Downloader
import com.belnolia.smsapp.ui.common.appmessage.create.AttachmentCommonCard

class SyllabusAttachmentGridContent (
    private val sys: SyllabusInfoItem,
    private val downloader: Downloader
) : (LazyGridScope) -> Unit {
    override fun invoke(gridScope: LazyGridScope) {
        // orEmpty turns a null attachment list into an empty one, so the grid gets zero items
        // instead of failing.
        val attachments = sys.attachments.orEmpty()
        // Cards are numbered from one, so index 0 shows as 1. A tap downloads that attachment by
        // its path and name, and a long press does nothing.
        gridScope.items(count = attachments.size) { index -> AttachmentCommonCard(
            index = index + 1,
            item = attachments[index],
            onClick = {downloader.downloadFile(attachments[index].path,attachments[index].name) },
            onLongPress = { }
        )
        }
    }

}
