/*
 * Draws the list of generated admin reports from the view model's reportHistoryList state.
 * ReportHistory collects that state and picks a branch: a full-screen progress bar while loading,
 * a message on failure, or a lazy list on success. ReportHistoryItemCard draws one report,
 * choosing an icon from its format and a color from its status. bottomSpacerItem is the list's
 * last item and adds blank space below the cards.
 */
package com.belnolia.smsapp.ui.main.adminhome.report.history

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.reportfilter.ReportHistoryItem
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.main.adminhome.report.home.ReportHomeViewModel
import com.belnolia.smsapp.ui.theme.greenCol
import com.belnolia.smsapp.ui.theme.mainColor

/**
 * Typed as a LazyItemScope lambda so it can be passed straight to item(content = ...).
 */
val bottomSpacerItem = @Composable { it: LazyItemScope ->
        Spacer(modifier = Modifier.height(100.dp))

}

/**
 * Reports generated before, newest as the server sends them: name, format, date and status.
 */
@Composable
fun ReportHistory(viewModel: ReportHomeViewModel) {
    // The value is read on every recomposition, so a new Resource from the view model switches the
    // branch shown.
    when (val history = viewModel.reportHistoryList.collectAsState().value) {
        is Resource.Loading -> FullScreenProgressbar()
        is Resource.Failure -> {
            // A failure whose body contains "204" is shown as an empty history; any other failure
            // shows its description and code.
            if (history.errorMsgBody.contains("204")) {
                onAPIFailed("No report history", false)
            } else {
                onAPIFailed("Report History (${history.errorCodeDescription}-${history.errorCode})")
            }
        }
        is Resource.Success -> {
            // Widened to List<Any?>, so the key lambda below casts each entry back to
            // ReportHistoryItem.
            val items: List<Any?> = history.result
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                item {
                    // An empty success list still builds the column: this message, zero report
                    // rows, then the bottom spacer.
                    if (items.isEmpty()) onAPIFailed("No report history", false)
                }
                // Keys come from each item's id, so ids must be unique, because LazyColumn rejects
                // duplicate keys.
                items(
                    count = items.size,
                    key = HistoryItemKey({ (it as ReportHistoryItem).id }, items),
                    contentType = HistoryItemContentType(NullContentType, items),
                    itemContent = HistoryItemContent(items)
                )
                // Always the last item, after every report row and after the empty message.
                item(content = bottomSpacerItem)
            }
        }
        // Before any request has produced a value, nothing is drawn.
        null -> {}
    }
}

/**
 * One generated report. The card is tappable; by default the tap does nothing.
 */
@Composable
fun ReportHistoryItemCard(item: ReportHistoryItem, onClick: () -> Unit = ReportHistoryCardEmptyAction) {
    // Takes 95% of the parent width, matching the "Report History" title above the list.
    Card(
        modifier = Modifier
            .fillMaxWidth(0.95f)
            .clickable(onClick = onClick),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 5.dp)
    ) {
        Row(modifier = Modifier.fillMaxWidth().padding(10.dp), verticalAlignment = Alignment.CenterVertically) {
            // The format is matched case-insensitively: "Excel" gives the Excel icon, "WORD" the
            // Word icon, and any other value, including an unknown one, the PDF icon.
            Image(
                painter = painterResource(
                    when (item.reportformat.lowercase()) {
                        "excel" -> R.drawable.ic_excel
                        "word" -> R.drawable.ic_word
                        else -> R.drawable.ic_pdf
                    }
                ),
                contentDescription = "",
                modifier = Modifier.size(35.dp)
            )
            Spacer(modifier = Modifier.width(10.dp))
            // Weight 1 gives the name and date all width the icon and status leave, which pushes
            // the status text to the right edge.
            Column(modifier = Modifier.weight(1f)) {
                Text(text = item.reportname, style = MaterialTheme.typography.titleSmall)
                Text(text = item.creationdate, fontSize = 11.sp, color = Color.Gray)
            }
            // Status 1 is drawn in greenCol; every other status value uses mainColor.
            Text(
                text = item.statustext,
                color = if (item.status == 1) greenCol else mainColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
