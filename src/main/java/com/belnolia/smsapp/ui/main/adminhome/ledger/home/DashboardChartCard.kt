/*
 * Draws a white card titled Income Vs Expense, with a pie chart on the left and a legend on the
 * right. The chart is an Android view hosted through AndroidView: PieChartCreator builds it, and
 * PieChartUpdater gets graphList and the colour list. The legend walks the same graphList and
 * picks colours from the same list by index, so a slice and its legend entry match.
 */
package com.belnolia.smsapp.ui.main.adminhome.ledger.home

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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import com.belnolia.smsapp.data.models.ledger.LedgerGraph
import com.belnolia.smsapp.ui.theme.greenCol
import com.belnolia.smsapp.ui.theme.mainColor
import com.belnolia.smsapp.ui.theme.redCol

/**
 * Pie chart of the given amounts with a legend row per entry; the first entry is drawn red, the
 * second green (expense and income).
 */
@Composable
fun DashboardChartCard(graphList: List<LedgerGraph>) {
    // Held as ARGB ints, the form that both the chart updater and the legend's Color(Int) take.
    val colorList = arrayListOf(redCol.toArgb(), greenCol.toArgb())
    Card(
        modifier = Modifier.fillMaxWidth(0.95f),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 10.dp)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "Income Vs Expense",
                modifier = Modifier.fillMaxWidth(),
                color = mainColor,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleSmall
            )
            Spacer(modifier = Modifier.height(5.dp))
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // The row gives 55% of its width to the chart and 45% to the legend; the chart box
                // is fixed at 180dp high.
                Box(modifier = Modifier.weight(0.55f).height(180.dp)) {
                    // The factory creates the chart view; the update callback, built here from the
                    // current graphList and colours, is what hands the amounts to that view.
                    AndroidView(
                        factory = PieChartCreator,
                        modifier = Modifier.fillMaxWidth().height(180.dp),
                        update = PieChartUpdater(graphList, colorList)
                    )
                }
                Column(
                    modifier = Modifier.weight(0.45f),
                    verticalArrangement = Arrangement.Center
                ) {
                    // Colours cycle by index % 2, so a third entry (index 2, 2 % 2 = 0) would get
                    // red again, the same as the first.
                    graphList.forEachIndexed { index, graph ->
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Box(
                                modifier = Modifier
                                    .size(12.dp)
                                    .background(Color(colorList[index % colorList.size]), CircleShape)
                            )
                            Spacer(modifier = Modifier.width(5.dp))
                            Column {
                                Text(text = graph.category, style = MaterialTheme.typography.bodySmall)
                                // The amount follows a currency sign exactly as the model's value
                                // turns into text, with no grouping or rounding.
                                Text(
                                    text = "\u20B9 ${graph.amount}",
                                    fontWeight = FontWeight.Bold,
                                    style = MaterialTheme.typography.bodyMedium
                                )
                            }
                        }
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                }
            }
        }
    }
}
