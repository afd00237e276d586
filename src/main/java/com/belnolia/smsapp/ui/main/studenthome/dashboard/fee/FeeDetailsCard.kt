/*
 * Compose pieces for a fee dashboard card: a colored amount tile with a caption below it, and a
 * white card holding a titled donut chart with a legend row under it. Neither function keeps
 * state, so everything shown comes from the caller's arguments. In CashOnlineChart one list of
 * color and value pairs feeds both the chart and the legend, so the order of its entries fixes
 * which slice gets which legend label.
 */
package com.belnolia.smsapp.ui.main.studenthome.dashboard.fee

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belnolia.smsapp.ui.common.dashboard.DonutChart
import com.belnolia.smsapp.ui.main.adminhome.dashboard.components.student.GenderIndicatorCard

/**
 * The caller's modifier reaches only the outer column. The card inside always keeps a fixed 60dp
 * height, with the amount centered in it.
 */
@Composable
fun DetailsComponent(
    modifier: Modifier = Modifier,
    count: Double,
    label: String,
    color: Color
) {
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        Card(
            colors = CardDefaults.cardColors(
                containerColor = color
            ),
            modifier = Modifier
                .height(60.dp),
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
        ) {
            Box(
                modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center
            ) {
                // The Double goes through string interpolation without any formatting, so a count
                // of 1500.0 shows as "₹ 1500.0", with no digit grouping and no rounding.
                Text(
                    text = "₹ ${count}",
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight.Black,
                    style = MaterialTheme.typography.titleSmall,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 3.dp)
                        .padding(top = 3.dp)
                )
            }
        }
        // This caption sits below the card. The 13sp line height keeps labels that wrap onto
        // several lines compact.
        Text(
            label,
            style = MaterialTheme.typography.bodySmall,
            lineHeight = 13.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp)
        )
    }
}

@Composable
fun CashOnlineChart(
    modifier: Modifier = Modifier,
    label: String,
    list: List<Pair<Color, Float>>
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(
                label,
                style = MaterialTheme.typography.titleSmall,
                modifier = Modifier
                    .padding(start = 0.dp)
                    .align(Alignment.CenterHorizontally),
                fontWeight = FontWeight.Bold
            )
            // Colors and values are mapped out of the same list into two parallel lists. Index i
            // of each therefore refers to the same entry, and both keep the caller's order.
            DonutChart(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .size(85.dp)
                    .padding(5.dp),
                list.map { it.first },
                list.map { it.second },
                Color.Black,
                17.dp,
                centerText = "Total"
            )
            Spacer(modifier = Modifier.height(5.dp))
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 5.dp),
            ) {
                // Only index 0 is labelled "Cash". Every later index is labelled "Online". For
                // example, [(red, 40f), (blue, 60f)] gives the legend rows "Cash (40.0)" and
                // "Online (60.0)".
                list.forEachIndexed { index, pair ->
                    GenderIndicatorCard(
                        pair.first,
                        (if (index == 0) "Cash (" else "Online (") + "${pair.second})",
                    )
                }
            }
        }
    }
}
