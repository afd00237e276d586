/*
 * Shows a student's fee summary as a bold "Fee Details" heading above one row of four
 * DetailsComponent tiles, each fed one amount from the given Feeinfo with its own label and
 * background colour. The data goes straight from the item's fields to the tiles, with no state
 * held or changed here.
 */
package com.belnolia.smsapp.ui.main.studenthome.dashboard.fee

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.belnolia.smsapp.data.models.studentdashboard.Feeinfo

@Composable
fun StudentDashboardFeeDetailsRow(
    item: Feeinfo,
) {

    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Text(
            text = "Fee Details",
            modifier = Modifier
                .padding(start = 10.dp, top = 10.dp, end = 0.dp, bottom = 5.dp),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleSmall
        )

        // All four tiles have the same weight, so each gets a quarter of the width left after the
        // 20dp of padding and the three 10dp spacers. Weighted children use up that leftover
        // width, so SpaceAround has no free space to spread out.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top
        ) {

            // Modifier.weight can be used here because this call sits inside the Row's scope.
            DetailsComponent(
                modifier = Modifier.weight(0.15f),
                count = item.lastpaid,
                label = "Last Paid",
                color = Color(0xFFF9DDFE)
            )

            // Keeps a fixed 10dp gap between tiles, whatever the row's width.
            Spacer(modifier = Modifier.width(10.dp))

            DetailsComponent(
                modifier = Modifier.weight(0.15f),
                count = item.lastbalance,
                label = "Last Balance",
                color = Color(0xFFFCCDCD)
            )

            Spacer(modifier = Modifier.width(10.dp))

            DetailsComponent(
                modifier = Modifier.weight(0.15f),
                count = item.totalpaid,
                label = "Total Paid",
                color = Color(0xFFC9E6FE)
            )

            Spacer(modifier = Modifier.width(10.dp))

            // This tile shows the item's totalpending field under the label "Upcoming Fee".
            DetailsComponent(
                modifier = Modifier.weight(0.15f),
                count = item.totalpending,
                label = "Upcoming Fee",
                color = Color(0xFFFCDFAE)
            )
        }
    }
}
