/*
 * Builds the three fee cards of the admin dashboard's highlights row on one private card layout:
 * today's collection, the total collection, and income against expense. Each public composable
 * derives a headline amount from the server data and passes it with a title. It then fills the
 * legend slot with RupeesIndicatorCard lines. The three colours at file level keep the cash,
 * online and expense lines the same across the cards; income reuses the cash colour.
 */
package com.belnolia.smsapp.ui.main.adminhome.dashboard.components.finance

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.belnolia.smsapp.data.models.admindashboard.FeeCollectionInfo
import com.belnolia.smsapp.data.models.admindashboard.Todayshighlight
import com.belnolia.smsapp.ui.theme.mainColor
import com.belnolia.smsapp.ui.utils.formatAmount

private val cashColor = Color(0xFF0CCDBC)
private val onlineColor = Color(0xFFA8ACFE)
private val expenseColor = Color(0xFFFD5401)

/**
 * Today's fee collection: the total, its cash and online parts, and how many fee payments were
 * made today.
 */
@Composable
fun HighlightsCardTodaysCollection(feeCollectionInfo: FeeCollectionInfo, todayshighlight: Todayshighlight) {
    // The headline is cash plus online; for example 1500.0 cash and 2500.0 online give 4000.0. The
    // footer uses the day's fee payment count from Todayshighlight.
    HighlightsCard(
        title = "Today's Collection",
        amount = feeCollectionInfo.cash + feeCollectionInfo.online,
        footer = "${todayshighlight.feecount} Fee Payments"
    ) {
        // The legend takes a Float, so each Double part is narrowed with toFloat; the headline
        // keeps the full Double.
        RupeesIndicatorCard(color = cashColor, label = "Cash", data = feeCollectionInfo.cash.toFloat())
        RupeesIndicatorCard(color = onlineColor, label = "Online", data = feeCollectionInfo.online.toFloat())
    }
}

/**
 * The session's fee collection, with its cash and online parts.
 */
@Composable
fun HighlightsCardTotalCollection(totalcollection: FeeCollectionInfo) {
    HighlightsCard(
        title = "Total Collection",
        amount = totalcollection.cash + totalcollection.online
    ) {
        RupeesIndicatorCard(color = cashColor, label = "Cash", data = totalcollection.cash.toFloat())
        RupeesIndicatorCard(color = onlineColor, label = "Online", data = totalcollection.online.toFloat())
    }
}

/**
 * The total collection as income against the total expense; the headline is what remains.
 */
@Composable
fun HighlightsCardIncomeExpense(totalcollection: FeeCollectionInfo, totalexpense: Int) {
    // Income is the same sum the Total Collection card shows, so the two cards agree for the same
    // data.
    val income = totalcollection.cash + totalcollection.online
    // The headline is income minus expense and can go below zero. For example, 4000.0 income with
    // 5000 expense gives -1000.0, which is passed to formatAmount as it is.
    HighlightsCard(
        title = "Income & Expense",
        amount = income - totalexpense
    ) {
        RupeesIndicatorCard(color = cashColor, label = "Income", data = income.toFloat())
        RupeesIndicatorCard(color = expenseColor, label = "Expense", data = totalexpense.toFloat())
    }
}

/**
 * One 120dp card of the fee highlights row: title, amount, the legend lines and an optional
 * footer.
 */
@Composable
private fun HighlightsCard(
    title: String,
    amount: Double,
    footer: String? = null,
    legend: @Composable () -> Unit
) {
    // The fixed 220dp by 120dp size gives every card in the row the same footprint, whatever its
    // legend holds.
    Card(
        modifier = Modifier
            .width(220.dp)
            .height(120.dp)
            .padding(vertical = 3.dp),
        shape = RoundedCornerShape(15.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Column(
            modifier = Modifier.padding(10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(text = title, style = MaterialTheme.typography.titleSmall)
            // The amount is formatted by formatAmount and shown behind a fixed currency prefix.
            Text(
                text = "\u20B9 " + amount.formatAmount(),
                color = mainColor,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
            Spacer(modifier = Modifier.height(3.dp))
            legend()
            // Only today's card passes a footer; the other two keep the default null and end after
            // the legend.
            if (footer != null) {
                Text(text = footer, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
