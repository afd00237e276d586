package com.belnolia.smsapp.ui.main.studenthome.dashboard.fee

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.belnolia.smsapp.data.models.studentdashboard.Feeinfo
import com.belnolia.smsapp.ui.main.adminhome.dashboard.components.student.GenderIndicatorCard

/**
 * How the student's payments were made: cash against online, as a donut with its legend.
 */
@Composable
fun StudentDashboardFeeHighlights(item: Feeinfo) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Fee Highlights",
            modifier = Modifier.padding(start = 10.dp, top = 10.dp, end = 0.dp, bottom = 5.dp),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleSmall
        )
        // Index 0 is labelled Cash and index 1 Online by CashOnlineChart.
        CashOnlineChart(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp),
            label = "Payments",
            list = listOf(
                Pair(Color(0XFF0CCDBC), item.cashpaidcount.toFloat()),
                Pair(Color(0XFFFEC403), item.onlinepaidcount.toFloat())
            )
        )
    }
}

/**
 * Legend entry of a count chart: the colour swatch with its label and count, e.g. "Text (6)".
 */
@Composable
fun CountIndicatorCard(color: Color, label: String, count: Float) {
    GenderIndicatorCard(
        color = color,
        label = "$label (${count.toInt()})"
    )
}
