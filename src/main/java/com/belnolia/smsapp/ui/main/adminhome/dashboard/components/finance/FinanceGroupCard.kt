/*
 * Builds the fee highlights block of the admin dashboard. A titled column holds one horizontally
 * scrolling row with three cards: today's collection, total collection, and income against
 * expense. Each card gets its slice of the caller's data. A separate legend composable pairs a
 * rounded color swatch with a label and a rupee amount.
 */
package com.belnolia.smsapp.ui.main.adminhome.dashboard.components.finance

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.belnolia.smsapp.data.models.admindashboard.FeeCollectionInfo
import com.belnolia.smsapp.data.models.admindashboard.Todayshighlight
import com.belnolia.smsapp.ui.utils.formatAmount

/**
 * The feeCollectionInfo and todayshighlight values feed only the today's card. The totalcollection
 * value feeds both the total card and the income/expense card. The totalexpense value reaches only
 * the income/expense card.
 */
@Composable
fun AdminDashboardFeeHighlightsItem(feeCollectionInfo: FeeCollectionInfo, totalcollection: FeeCollectionInfo, totalexpense: Int, todayshighlight: Todayshighlight) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(5.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text="Fee Highlights",
            modifier = Modifier.padding(start=5.dp), fontWeight = FontWeight.ExtraBold,
            style = MaterialTheme.typography.titleSmall
        )
        Spacer(Modifier.height(10.dp))

        // Today's collection, total collection and income/expense cards in one scrollable row
        LazyRow(modifier =Modifier.fillMaxWidth()) {
            // All three cards and their 10dp spacers sit inside a single item, so the LazyRow
            // composes and scrolls them as one unit rather than one card at a time.
            item {


                HighlightsCardTodaysCollection(feeCollectionInfo,todayshighlight)
                Spacer(Modifier.width(10.dp))
                HighlightsCardTotalCollection(totalcollection)
                Spacer(Modifier.width(10.dp))
                HighlightsCardIncomeExpense(totalcollection,totalexpense)
            }
        }
    }
}

/**
 * Legend entry: a 15dp swatch in the given color, followed by the label text, which defaults to
 * black.
 */
@Composable
fun RupeesIndicatorCard(color: Color,  label: String, labelColor: Color = Color.Black, data: Float) {
    Row(
        modifier = Modifier.padding(start=5.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Clip and background use the same 5dp rounded shape, so the fill follows the rounded
        // corners.
        Box(
            modifier = Modifier
                .size(15.dp)
                .clip(RoundedCornerShape(5.dp))
                .background(color, RoundedCornerShape(5.dp)),
        )
        Spacer(modifier = Modifier.width(2.dp))
        // The text is built as label, then " (₹ ", then the formatted amount, then ")". For
        // example, "Income" with 1500f gives "Income (₹ " + 1500.0.formatAmount() + ")". The Float
        // is widened to Double before formatting.
        Text(label+" ("+"\u20B9 "+data.toDouble().formatAmount()+")",modifier = Modifier.padding(top=2.dp),color= labelColor,style = MaterialTheme.typography.bodySmall)
    }
}
