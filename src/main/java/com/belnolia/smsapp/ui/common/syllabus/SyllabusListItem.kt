/*
 * Lays out one syllabus as a vertical stack inside a bordered card. The stack holds a heading
 * built from class and section, the published date beside a calendar icon, the display name, an
 * optional tappable link, and an attachment count over a three-column grid. The click handler and
 * the grid's cells come from SyllabusUrlOpen and SyllabusAttachmentGridContent. Both are built
 * inside remember, so they are rebuilt only when the item or their other input changes. A null
 * class, section, name or attachment list falls back to empty text or a zero count, so the card
 * still draws.
 */
package com.belnolia.smsapp.ui.common.syllabus

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.belnolia.smsapp.data.models.syllabus.SyllabusInfoItem
import com.belnolia.smsapp.data.repo.filedownloader.Downloader
import com.belnolia.smsapp.ui.theme.spacing

/**
 * Read-only card of one published syllabus: class and section, date, name, its external link and
 * its attachments, each of which downloads on a tap.
 */
@Composable
fun SyllabusListItem(sys: SyllabusInfoItem, downloader: Downloader) {
    val spacing = MaterialTheme.spacing
    val uriHandler = LocalUriHandler.current
    // The padding is set on the card's own modifier, so it sits outside the border. It leaves
    // spacing.small on each side and spacing.medium below each card when cards are stacked.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = spacing.small, end = spacing.small, bottom = spacing.medium),
        elevation = CardDefaults.cardElevation(30.dp),
        border = BorderStroke(width = 0.5.dp, color = Color.Gray)
    ) {
        // The background comes before the padding in the chain, so the white fill covers the
        // padded margin as well as the text.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(Color.White)
                .padding(horizontal = spacing.medium, vertical = 5.dp)
        ) {
            // The class name is uppercased, and the section is wrapped in parentheses only when
            // present. For example, classname "ix" with sectionname "b" reads "Syllabus For : IX (
            // b )". A null section leaves "Syllabus For : IX " with a trailing space.
            Text(
                text = "Syllabus For : ${sys.classname?.uppercase() ?: ""} ${sys.sectionname?.let { "( $it )" } ?: ""}",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleSmall,
                modifier = Modifier.padding(top = spacing.small)
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    imageVector = Icons.Filled.DateRange,
                    contentDescription = "",
                    modifier = Modifier.size(13.dp),
                    tint = Color.Black
                )
                Spacer(modifier = Modifier.width(5.dp))
                // The published date is shown as given, with no formatting or fallback.
                Text(
                    text = sys.publisheddate,
                    style = MaterialTheme.typography.bodySmall,
                    modifier = Modifier.padding(top = 3.dp)
                )
            }
            Text(
                text = sys.displayname ?: "",
                style = MaterialTheme.typography.titleSmall,
                modifier = Modifier.padding(top = 3.dp)
            )
            Spacer(modifier = Modifier.height(spacing.small))
            // The label, the link and the spacer after it are all skipped when the link is null or
            // empty, so no gap is left in its place.
            if (!sys.syllabusurl.isNullOrEmpty()) {
                Text(
                    text = "External Link/URL : ",
                    style = MaterialTheme.typography.titleSmall
                )
                // fillMaxWidth makes the whole line the tap target, not just the text. remember,
                // keyed on sys and uriHandler, keeps the same click handler across recompositions
                // and builds a new one only when either key changes.
                Text(
                    text = sys.syllabusurl,
                    color = Color.Blue,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 5.dp)
                        .clickable(onClick = remember(sys, uriHandler) { SyllabusUrlOpen(sys, uriHandler) }),
                    style = MaterialTheme.typography.bodySmall
                )
                Spacer(modifier = Modifier.height(spacing.small))
            }
            // The header is drawn even when there are no attachments. A null list reads as 0, the
            // same as an empty one.
            Text(
                text = "Attachments (${sys.attachments?.size ?: 0})",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleSmall
            )
            // The grid is built only for a non-empty list, so "Attachments (0)" stands on its own.
            if (!sys.attachments.isNullOrEmpty()) {
                // Three fixed columns put seven attachments in rows of 3, 3 and 1. The 400dp cap
                // makes the grid scroll inside the card once its rows are taller than that. It
                // also gives the grid a bounded height when the card sits in a vertically
                // scrolling list.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = 400.dp),
                    content = remember(sys, downloader) { SyllabusAttachmentGridContent(sys, downloader) }
                )
            }
            Spacer(modifier = Modifier.height(spacing.small))
        }
    }
}
