/*
 * Provides the two halves of one attachment entry for a text notice: a click lambda that passes
 * the attachment's path and name to the Downloader, and a row labelled with the attachment's
 * position. The caller pairs them for the same attachment; the label uses only the index, never
 * the file name.
 */
package com.belnolia.smsapp.ui.common.notification

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.models.notice.Attachment
import com.belnolia.smsapp.data.repo.filedownloader.Downloader
import com.belnolia.smsapp.ui.theme.mainColor

/**
 * Tapping a text notice's attachment downloads it under its own name.
 */
fun textNoticeAttachmentClick(downloader: Downloader, attachment: Attachment): () -> Unit = {
    downloader.downloadFile(attachment.path, attachment.name)
}

/**
 * Label of one attachment row of a text notice, numbered from 1.
 */
@Composable
fun textNoticeAttachmentContent(index: Int) {
    Row(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = R.drawable.attachment_icon),
            contentDescription = "attachment",
            tint = mainColor
        )
        // The index is zero-based, so index 0 shows "Attachment 1".
        Text(
            text = "Attachment ${index + 1}",
            modifier = Modifier.padding(start = 3.dp),
            color = Color.Blue,
            style = MaterialTheme.typography.bodySmall
        )
    }
}
