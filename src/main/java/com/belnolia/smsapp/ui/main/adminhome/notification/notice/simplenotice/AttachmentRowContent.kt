/*
 * Renders one notice attachment as a tappable row in a column. Tapping the row downloads the file
 * through DownloadAttachmentAction. While the notice is unpublished, a delete icon hands off to
 * ShowAttachmentDeleteConfirm. The two MutableState fields are shared with the other handlers in
 * this package, which store the chosen attachment id and the confirm flag and later clear them.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.simplenotice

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belnolia.smsapp.data.models.notice.Attachment
import com.belnolia.smsapp.data.models.notice.NoticeItem
import com.belnolia.smsapp.ui.main.adminhome.notification.notice.AdminNoticeViewModel
import com.belnolia.smsapp.ui.theme.LightMainColor

/**
 * Row displaying single attachment
 */
internal class AttachmentRowContent(
    private val viewModel: AdminNoticeViewModel,
    private val attachment: Attachment,
    private val index: Int,
    private val notice: NoticeItem,
    private val selectedAttachmentId: MutableState<String>,
    private val isDeleteAttachmentConfirm: MutableState<Boolean>,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // A tap anywhere on the row downloads this attachment. The click area also covers the 3dp
        // vertical padding, because clickable comes before padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = DownloadAttachmentAction(viewModel, attachment))
                .padding(horizontal = 0.dp, vertical = 3.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The zero-based index is shifted by one, so index 0 shows "1. Attachment_1" and the
            // attachment's name is not shown. weight(0.7f) comes from the Row scope, and the two
            // padding calls add up to 5dp vertical, 5dp start and 10dp end.
            Text(
                text = "${index + 1}. ${"Attachment_${index + 1}"}",
                modifier = Modifier
                    .weight(0.7f)
                    .padding(horizontal = 0.dp, vertical = 5.dp)
                    .padding(start = 5.dp, top = 0.dp, end = 10.dp, bottom = 0.dp),
                style = MaterialTheme.typography.titleSmall
            )
            // Deleting is offered only while the notice is unpublished; a published notice shows
            // just the label.
            if (!notice.ispublished) {
                // The icon's own clickable sits inside the row's, so a tap on it opens the delete
                // confirm for this attachment. The 4dp padding lies inside both the click area and
                // the circular border.
                Icon(
                    imageVector = Icons.Filled.Delete,
                    contentDescription = "",
                    modifier = Modifier
                        .clickable(
                            onClick = ShowAttachmentDeleteConfirm(
                                attachment,
                                selectedAttachmentId,
                                isDeleteAttachmentConfirm
                            )
                        )
                        .border(0.5.dp, LightMainColor, CircleShape)
                        .padding(4.dp),
                    tint = MaterialTheme.colorScheme.primary
                )

            }
            Spacer(
                modifier = Modifier.width(3.dp)
            )
        }

    }
}
