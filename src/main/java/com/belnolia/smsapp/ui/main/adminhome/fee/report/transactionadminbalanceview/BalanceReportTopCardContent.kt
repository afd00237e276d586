/*
 * Draws a right-aligned white header that shows a bold "Total Amount Collected" label above the
 * given total, prefixed with a rupee sign, in a fixed blue with text styles from the Material 3
 * theme.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report.transactionadminbalanceview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * The total is fixed when the object is built and Content reads it on each composition, so showing
 * a different total needs a new instance.
 */
class BalanceReportTopCardContent(
    private val totalAmount:Double
)
{
    @Composable
    fun Content() {

        // Padding comes after background, so the 5 dp end inset is still painted white, and End
        // alignment pushes both texts to the right edge.
        Column(
            modifier = Modifier
                .background(color = Color.White)
                .padding(end = 5.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            Spacer(modifier = Modifier.height(5.dp))
            Text(
                text = "Total Amount Collected",
                color = Color(0xFF004B8D),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodySmall
            )
            // The Double goes through its default toString, so 1500.0 shows as "₹ 1500.0" with no
            // digit grouping, and 15000000.0 shows as "₹ 1.5E7".
            Text(
                text = "₹ $totalAmount",
                color = Color(0xFF004B8D), //  a blue color
                modifier = Modifier.padding(horizontal = 4.dp, vertical = 0.dp),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme
                    .typography
                    .titleLarge
            )

        }
    }
}
