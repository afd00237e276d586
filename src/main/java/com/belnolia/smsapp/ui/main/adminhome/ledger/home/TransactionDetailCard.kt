/*
 * Builds breakdown cards on one private frame: a bold title in mainColor, then rows of label and
 * amount, ending with a divider and a bold total. The public head card adds up a LedgerGraph list
 * by category. The cash/online card adds up two fields across LedgerRecordItem entries. Every
 * total is recomputed from the list passed in on each recomposition and is never stored.
 */
package com.belnolia.smsapp.ui.main.adminhome.ledger.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.models.ledger.LedgerGraph
import com.belnolia.smsapp.data.models.ledger.LedgerRecordItem
import com.belnolia.smsapp.ui.main.adminhome.common.doubleUpto2place
import com.belnolia.smsapp.ui.theme.mainColor

/**
 * One row per head (category) with its amount, then the total.
 */
@Composable
fun TransactionDetailCard(title: String, incomeList: List<LedgerGraph>) {
    TransactionCard(title) {
        // An empty list shows "No " plus the title (title "Income" gives "No Income"), and the
        // divider and a Total of 0 still follow.
        if (incomeList.isEmpty()) {
            Text(text = "No $title", style = MaterialTheme.typography.bodySmall)
        }
        // Rows keep the list's order. Two entries with the same category give two separate rows,
        // not one merged row.
        incomeList.forEach { graph ->
            TransactionAmountRow(label = graph.category, amount = graph.amount)
        }
        HorizontalDivider(modifier = Modifier.padding(vertical = 5.dp))
        // The total is the sum of every amount in the list: 1200.0 and 300.5 give 1500.5.
        TransactionAmountRow(
            label = "Total",
            amount = incomeList.sumOf { it.amount },
            isBold = true
        )
    }
}

/**
 * Splits the entries' amounts into cash and online, with the total of both.
 */
@Composable
fun TransactionDetailOnlineCashCard(title: String, list: List<LedgerRecordItem>) {
    // Cash and online are summed separately over all entries. Entries (cash 500, online 0) and
    // (cash 200, online 300) give 700 and 300, and the total row shows 1000. A record's
    // totalAmount is never read here.
    val cash = list.sumOf { it.cashamount }
    val online = list.sumOf { it.onlineamount }
    TransactionCard(title) {
        TransactionAmountRow(label = "Cash", amount = cash, icon = R.drawable.cash_payments_ic)
        TransactionAmountRow(label = "Online", amount = online, icon = R.drawable.online_payment_ic)
        HorizontalDivider(modifier = Modifier.padding(vertical = 5.dp))
        TransactionAmountRow(label = "Total", amount = cash + online, isBold = true)
    }
}

/**
 * Frame shared by both cards. The content lambda runs inside the padded Column after the title and
 * a 5 dp gap, so its rows stack vertically.
 */
@Composable
private fun TransactionCard(title: String, content: @Composable () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth(0.95f),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 10.dp)
    ) {
        Column(modifier = Modifier.fillMaxWidth().padding(10.dp)) {
            Text(
                text = title,
                color = mainColor,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleSmall
            )
            Spacer(modifier = Modifier.height(5.dp))
            content()
        }
    }
}

@Composable
private fun TransactionAmountRow(label: String, amount: Double, icon: Int? = null, isBold: Boolean = false) {
    // The label has weight 1, so it takes the free width and the amount ends up at the row's right
    // end.
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 3.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon and its gap are drawn only when an icon is passed, which here happens only for
        // the cash and online rows.
        if (icon != null) {
            Image(painter = painterResource(icon), contentDescription = "", modifier = Modifier.size(25.dp))
            Spacer(modifier = Modifier.width(5.dp))
        }
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            fontWeight = if (isBold) FontWeight.Bold else FontWeight.Normal,
            style = MaterialTheme.typography.bodyMedium
        )
        Text(
            text = "\u20B9 ${amount.doubleUpto2place()}",
            fontWeight = if (isBold) FontWeight.Bold else FontWeight.Normal,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
