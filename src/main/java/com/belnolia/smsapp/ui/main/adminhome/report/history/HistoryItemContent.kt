/*
 * Supplies the item body for a lazy list of report history entries, drawing each one as a
 * ReportHistoryItemCard below a 5dp spacer.
 */
package com.belnolia.smsapp.ui.main.adminhome.report.history

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.belnolia.smsapp.data.models.reportfilter.ReportHistoryItem

/**
 * Each element of items must be a ReportHistoryItem, or the cast throws.
 */
fun HistoryItemContent(
    items: List<Any?>
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = (items[index] as ReportHistoryItem)
    Spacer(modifier = Modifier.height(5.dp))
    ReportHistoryItemCard(item)
}
