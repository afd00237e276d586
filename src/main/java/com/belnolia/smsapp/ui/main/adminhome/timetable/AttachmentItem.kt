/*
 * Renders one timetable attachment as a tappable row, and tapping the row downloads the file
 * through the view model's downloader. While the timetable is unpublished, a delete icon is also
 * shown. The icon deletes nothing itself. It writes the attachment's webappid into
 * selectedAttachmentId and raises isDeleteAttachmentConfirm. Both states belong to the caller, so
 * whatever reads them decides what happens next.
 */
package com.belnolia.smsapp.ui.main.adminhome.timetable

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belnolia.smsapp.data.models.notice.Attachment
import com.belnolia.smsapp.data.models.timetable.TimeTableInfoItem
import com.belnolia.smsapp.ui.theme.lightMainColor

/**
 * index is zero-based and is shown one-based. timeTableItem.ispublished must be non-null, because
 * it is forced with !! below.
 */
@Composable
fun ColumnScope.AttachmentItem(
    viewModel: TimeTableViewModel,
    attachment: Attachment,
    index: Int,
    timeTableItem: TimeTableInfoItem,
    selectedAttachmentId: MutableState<String>,
    isDeleteAttachmentConfirm: MutableState<Boolean>,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = downloadAttachmentAction(viewModel, attachment))
            .padding(vertical = 3.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Shifts to one-based numbering, so index 0 gives the label "1. Attachment_1".
        val i = index + 1
        Text(
            text = "$i. Attachment_$i",
            modifier = Modifier
                .weight(0.7f)
                .padding(start = 5.dp, end = 10.dp)
                .padding(vertical = 5.dp),
            style = MaterialTheme.typography.titleSmall
        )
        // Attachments can only be deleted while the timetable is unpublished
        if (!timeTableItem.ispublished!!) {
            // Keyed on both states and the attachment, so the click lambda is rebuilt only when
            // one of them changes rather than on every recomposition.
            val deleteAction = remember(
                selectedAttachmentId,
                attachment,
                isDeleteAttachmentConfirm,
            ) {
                deleteAttachmentAction(
                    attachment,
                    selectedAttachmentId,
                    isDeleteAttachmentConfirm,
                )
            }
            Icon(
                imageVector = Icons.Filled.Delete, contentDescription = "",
                modifier = Modifier
                    .clickable(onClick = deleteAction)
                    .border(0.5.dp, lightMainColor, shape = CircleShape)
                    .padding(4.dp),
                tint = MaterialTheme.colorScheme.primary
            )
        }
        // Keeps a small gap between the delete icon and the row's end edge.
        Spacer(modifier = Modifier.width(3.dp))
    }
}
