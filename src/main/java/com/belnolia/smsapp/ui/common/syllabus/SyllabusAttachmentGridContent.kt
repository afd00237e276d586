package com.belnolia.smsapp.ui.common.syllabus

import androidx.compose.foundation.lazy.grid.LazyGridScope

import com.belnolia.smsapp.data.models.syllabus.SyllabusInfoItem
import com.belnolia.smsapp.data.repo.filedownloader.Downloader
import com.belnolia.smsapp.ui.common.appmessage.create.AttachmentCommonCard

class SyllabusAttachmentGridContent (
    private val sys: SyllabusInfoItem,
    private val downloader: Downloader
) : (LazyGridScope) -> Unit {
    override fun invoke(lazyVerticalGrid: LazyGridScope) {
        // Numbering starts at 1, so the attachment at index 2 shows as 3. Delete does nothing
        // here, so these cards are view and download only.
        lazyVerticalGrid.items(count = sys.attachments.size) { index -> AttachmentCommonCard(
            slNo = index + 1,
            item = sys.attachments[index],
            onViewClick = {downloader.downloadFile(sys.attachments[index].path,sys.attachments[index].name) },
            onDeleteClick = { }
        )
        }
    }

}
