/*
 * Shows a message summary card and, on demand, a dialog listing the recipients who have or have
 * not read it. Tapping a count asks the view model for insights with that read flag and sets the
 * local insightsRead state. A non-null value of that state alone keeps the dialog in the
 * composition. The dialog body comes from MessageInsightsCardContent. messageInsightsMapper fills
 * a lazy list from the view model's insights state and requests the next page when the last row is
 * composed.
 */
package com.belnolia.smsapp.ui.common.appmessage

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.belnolia.smsapp.data.models.appmessage.AppMessageItem
import com.belnolia.smsapp.ui.theme.greenCol
import com.belnolia.smsapp.ui.theme.lightMainColor
import com.belnolia.smsapp.ui.theme.mainColor
import com.belnolia.smsapp.ui.theme.redCol

/**
 * A message on the admin and employee dashboard: subject, body, publish state and how many
 * recipients read it. Tapping the read or unread count lists those recipients.
 */
@Composable
fun AppMessageCommonCard(item: AppMessageItem, viewModel: AppMessageViewModel, onClick: () -> Unit) {
    // 1 lists the recipients who read the message, 0 those who did not; null shows no list.
    var insightsRead by remember { mutableStateOf<Int?>(null) }
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 5.dp)
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
        border = BorderStroke(0.5.dp, lightMainColor)
    ) {
        Column(modifier = Modifier.padding(10.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = item.subject ?: "",
                    modifier = Modifier.weight(1f),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleSmall
                )
                // Published messages show how long ago they were published; all others show how
                // long ago they were created. A null ispublished counts as unpublished.
                Text(
                    text = if (item.ispublished == true) item.publishedago ?: "" else item.createdago ?: "",
                    color = Color.Gray,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            Spacer(modifier = Modifier.height(3.dp))
            Text(
                text = item.body ?: "",
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodySmall
            )
            Spacer(modifier = Modifier.height(5.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The status is green only when ispublished is true; false or null shows red.
                Text(
                    text = item.publishedstatus ?: "",
                    color = if (item.ispublished == true) greenCol else redCol,
                    style = MaterialTheme.typography.bodySmall
                )
                Text(
                    text = "Total ( ${item.totalcount} )",
                    style = MaterialTheme.typography.bodySmall
                )
                Text(
                    text = "Read ( ${item.read} )",
                    modifier = Modifier.clickable {
                        // A null id is sent as 0. The second argument is the read flag, 1 for
                        // readers, and the same value goes into insightsRead so the dialog title
                        // matches.
                        viewModel.refreshInsightsPage(item.id ?: 0, 1)
                        insightsRead = 1
                    },
                    color = mainColor,
                    style = MaterialTheme.typography.bodySmall
                )
                Text(
                    text = "Unread ( ${item.unread} )",
                    modifier = Modifier.clickable {
                        // Same request with read flag 0, for recipients who have not read the
                        // message.
                        viewModel.refreshInsightsPage(item.id ?: 0, 0)
                        insightsRead = 0
                    },
                    color = mainColor,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
    // Dismissing sets insightsRead back to null, which removes the dialog. Each later tap on a
    // count asks the view model again.
    insightsRead?.let { read ->
        Dialog(onDismissRequest = { insightsRead = null }) {
            Card(
                modifier = Modifier.heightIn(max = 500.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White)
            ) {
                // The title is "Read" for flag 1 and "Unread" for any other value. The message
                // subject goes with it.
                with(MessageInsightsCardContent(if (read == 1) "Read" else "Unread", item.subject ?: "", viewModel)) {
                    Content()
                }
            }
        }
    }
}

/**
 * The recipients of the insights page, with when each read the message; the next page loads when
 * the last row shows.
 */
internal fun LazyListScope.messageInsightsMapper(viewModel: AppMessageViewModel) {
    // The insights state is read once, when the list content is built, and each row then indexes
    // into its items.
    val state = viewModel.appMessageInsightsState
    items(state.items.size) { index ->
        if (index >= state.items.size - 1 && !state.endReached && !state.isLoading) {
            viewModel.getNextPageInsightsItems()
        }
        val insight = state.items[index]
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 5.dp)
        ) {
            // forinfo is shown when present; title is used only when forinfo is null.
            Text(
                text = insight.forinfo ?: insight.title,
                style = MaterialTheme.typography.titleSmall
            )
            // Readers show "Read" followed by the read time, or nothing after it if the time is
            // missing. Everyone else shows how long ago the entry was created.
            Text(
                text = if (insight.isread) "Read ${insight.readatestring ?: ""}" else insight.createdminutesago,
                color = Color.Gray,
                style = MaterialTheme.typography.bodySmall
            )
        }
        HorizontalDivider()
    }
    // The trailing item is always present but holds a spinner only while a page is loading, so the
    // indicator appears below the last row.
    item {
        if (state.isLoading) {
            CircularProgressIndicator(modifier = Modifier.padding(10.dp))
        }
    }
}
