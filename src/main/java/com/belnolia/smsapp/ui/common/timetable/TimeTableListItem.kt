/*
 * Builds a card for one time table entry. The card shows a heading row of class and section, the
 * published date beside a calendar icon, the display name, and an attachment count over a
 * three-column grid. The grid's cells come from TimeTableAttachmentGrid, which is built inside
 * remember so it is rebuilt only when the item or the downloader changes. A null class, section,
 * name or attachment list falls back to empty text or a zero count instead of failing.
 */
package com.belnolia.smsapp.ui.common.timetable

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.belnolia.smsapp.data.models.timetable.TimeTableInfoItem
import com.belnolia.smsapp.data.repo.filedownloader.Downloader
import com.belnolia.smsapp.ui.theme.spacing

/**
 * Read-only card of one published time table: class and section, date, name, and its attachments,
 * each of which downloads on a tap.
 */
@Composable
fun TimeTableListItem(fileInfo: TimeTableInfoItem, downloader: Downloader) {
    val spacing = MaterialTheme.spacing
    // The outer padding is applied to the card itself. Each card therefore keeps spacing.small on
    // both sides and spacing.medium below it.
    Card(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = spacing.small, end = spacing.small, bottom = spacing.medium),
        elevation = CardDefaults.cardElevation(defaultElevation = 30.dp),
        border = BorderStroke(0.5.dp, Color.Gray),
    ) {
        // The background is set before the padding, so the white also fills the inner margin.
        Column(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(Color.White)
                .padding(horizontal = spacing.medium, vertical = 5.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    "TimeTable For : ",
                    style = MaterialTheme.typography.bodySmall
                )
                // The class name is not uppercased, and the parentheses are always drawn. For
                // example, classname "X" with a null section reads "X (  )", and both null give "
                // (  )".
                Text(
                    "${fileInfo.classname ?: ""} ( ${fileInfo.sectionname ?: ""} )",
                    style = MaterialTheme.typography.bodySmall
                )
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    Icons.Filled.DateRange,
                    "",
                    modifier = Modifier.size(13.dp),
                    tint = Color.Black
                )
                Spacer(modifier = Modifier.width(5.dp))
                // The date text is used as given, with no fallback or formatting.
                Text(
                    fileInfo.publisheddate,
                    style = MaterialTheme.typography.bodySmall,
                    modifier = Modifier.padding(top = 3.dp)
                )
            }
            Text(
                fileInfo.displayname ?: "",
                style = MaterialTheme.typography.titleSmall,
                modifier = Modifier.padding(top = 3.dp)
            )
            Spacer(modifier = Modifier.height(spacing.small))
            // A null attachment list reads as 0, the same as an empty one, and the header is shown
            // in either case.
            Text(
                "Attachments (${fileInfo.attachments?.size ?: 0})",
                style = MaterialTheme.typography.titleSmall,
                fontWeight = FontWeight.Bold
            )
            // No grid is built for an empty list. Otherwise three fixed columns lay ten
            // attachments out as rows of 3, 3, 3 and 1. The 400dp cap makes the grid scroll inside
            // the card when its rows exceed that height.
            if (!fileInfo.attachments.isNullOrEmpty()) {
                LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = 400.dp),
                    content = remember(fileInfo, downloader) { TimeTableAttachmentGrid(fileInfo, downloader) }
                )
            }
            // Keeps a gap between the last attachment row, or the header when there are none, and
            // the card's bottom edge.
            Spacer(modifier = Modifier.height(spacing.small))
        }
    }
}
