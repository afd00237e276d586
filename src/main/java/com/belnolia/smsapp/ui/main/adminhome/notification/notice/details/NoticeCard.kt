/*
 * Lays out a white, bordered card for one NoticeItem: a header row with the subject and publish
 * switch, a status line, the optional body, then the attachment rows and an add row. The card
 * holds no state of its own. Each tap goes to the caller's callbacks or to the Downloader through
 * action objects built from the item or attachment. The card shows new data only when it is
 * recomposed with a new item.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.details

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.belnolia.smsapp.data.models.notice.NoticeItem
import com.belnolia.smsapp.data.repo.filedownloader.Downloader
import com.belnolia.smsapp.ui.theme.spacing

/**
 * One notice with its publish switch and attachments. Tapping an attachment downloads it, its
 * delete icon passes its webappid to onAttachmentDelete, and the add row calls onNoticeSelect to
 * pick a file for this notice.
 */
@Composable
fun NoticeCard(
    item: NoticeItem,
    navController: NavController,
    downloader: Downloader,
    onNoticeSelect: () -> Unit,
    onAttachmentDelete: (String) -> Unit,
    onNoticePubUnpub: (Int, Boolean) -> Unit
) {
    // Read once and used for the card's outer padding and the gaps between its sections.
    val spacing = MaterialTheme.spacing
    // Padding is set on start, top and end only, so stacked cards are separated by each card's top
    // padding and the last card has no bottom gap.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = spacing.small, top = spacing.small, end = spacing.small),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        border = BorderStroke(0.5.dp, Color.Gray)
    ) {
        Column(modifier = Modifier.padding(spacing.medium)) {
            // The subject's weight of 1f gives it all the width the switch leaves free, so a long
            // subject wraps instead of pushing the switch off the edge.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = item.subject,
                    modifier = Modifier.weight(1f),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleSmall
                )
                // The switch shows the current state; the callback gets that state, not the new one
                Switch(
                    checked = item.ispublished,
                    onCheckedChange = NoticePubUnpubAction(onNoticePubUnpub, item)
                )
            }
            // The date depends on ispublished. A published notice reads "audiencename |
            // publishedstatus | publisheddate". An unpublished one shows noticedate in the last
            // slot.
            Text(
                text = "${item.audiencename} | ${item.publishedstatus} | ${if (item.ispublished) item.publisheddate else item.noticedate}",
                style = MaterialTheme.typography.bodySmall
            )
            // An empty body adds no Text, so its top padding is skipped as well.
            if (item.body.isNotEmpty()) {
                Text(
                    text = item.body,
                    modifier = Modifier.padding(top = spacing.small),
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            // The heading is always shown. With no attachments it reads "Attachments (0)" and no
            // rows follow.
            Text(
                text = "Attachments (${item.attachments.size})",
                modifier = Modifier.padding(top = spacing.small),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleSmall
            )
            // Each row builds its download and delete actions from its own attachment, so a tap
            // acts only on that row's attachment.
            item.attachments.forEach { attachment ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Only the name is clickable. Because the padding comes after clickable, the
                    // 5dp above and below the name is part of the tap area.
                    Text(
                        text = attachment.name,
                        modifier = Modifier
                            .weight(1f)
                            .clickable(onClick = AttachmentDownloadAction(downloader, attachment))
                            .padding(vertical = 5.dp),
                        color = Color.Blue,
                        style = MaterialTheme.typography.bodySmall
                    )
                    // The size is applied before clickable, so the tap target is just the 20dp
                    // icon.
                    Icon(
                        imageVector = Icons.Filled.Delete,
                        contentDescription = "",
                        modifier = Modifier
                            .size(20.dp)
                            .clickable(onClick = AttachmentDeleteAction(onAttachmentDelete, attachment)),
                        tint = Color.Gray
                    )
                }
            }
            // The whole row is the tap target. onNoticeSelect gets no argument, so the caller's
            // lambda must already carry which notice this card shows.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = spacing.small)
                    .clickable { onNoticeSelect() },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(imageVector = Icons.Filled.Add, contentDescription = "", tint = MaterialTheme.colorScheme.primary)
                Text(text = "Add Attachment", style = MaterialTheme.typography.titleSmall)
            }
        }
    }
}
