/*
 * Instances implement the function type over LazyGridScope, so they can be passed anywhere grid
 * content is expected, and invoking one adds the timetable's attachment cards to the given scope.
 */
package com.belnolia.smsapp.ui.common.timetable

import androidx.compose.foundation.lazy.grid.LazyGridScope
import com.belnolia.smsapp.data.models.timetable.TimeTableInfoItem
import com.belnolia.smsapp.data.repo.filedownloader.Downloader
import com.belnolia.smsapp.ui.common.appmessage.create.AttachmentCommonCard

// Grid content with one numbered card per attachment; clicking a card downloads that attachment.
internal class TimeTableAttachmentGrid(private val timeTable: TimeTableInfoItem,private val downloader: Downloader):
    (LazyGridScope) -> Unit{
    override fun invoke(scope: LazyGridScope) {
        // A null attachment list becomes empty, so the grid gets zero items.
        val attachments = timeTable.attachments.orEmpty()
        // Card numbers are one-based, so index 0 shows as 1 and index 2 as 3. The second lambda
        // passed to each card does nothing.
        scope.items(attachments.size) { index ->
            AttachmentCommonCard(
                index + 1,
                attachments[index],
                { downloader.downloadFile(attachments[index].path ,attachments[index].name) },
                { }
            )
        }
    }

}
