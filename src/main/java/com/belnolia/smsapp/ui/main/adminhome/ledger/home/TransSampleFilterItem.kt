/*
 * Draws one ledger record as a card row for a filtered list, taking every shown value from a
 * LedgerRecordItem. A single flag derived from the type id picks both the icon and the amount
 * colour, so the two always agree. The function holds no state and only trims the date; it formats
 * nothing else.
 */
package com.belnolia.smsapp.ui.main.adminhome.ledger.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.models.ledger.LedgerRecordItem
import com.belnolia.smsapp.ui.theme.greenCol
import com.belnolia.smsapp.ui.theme.redCol

/**
 * One ledger record: head, date and remarks on the left, the amount on the right in green for
 * income (type 1) and red for expense.
 */
@Composable
fun TransSampleFilterItem(item: LedgerRecordItem) {
    // Only type id 1 counts as income. Every other value, including unknown ones, gets the expense
    // icon and a red amount.
    val isIncome = item.ledgertypeid == 1
    Card(
        modifier = Modifier.fillMaxWidth(0.95f),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 5.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(if (isIncome) R.drawable.income_ic else R.drawable.expense_ic),
                contentDescription = "",
                modifier = Modifier.size(35.dp)
            )
            Spacer(modifier = Modifier.width(8.dp))
            // Weight 1 makes the text column take all the width the amount column leaves, which
            // pushes the amount to the right edge.
            Column(modifier = Modifier.weight(1f)) {
                Text(text = item.ledgerheadname, style = MaterialTheme.typography.titleSmall)
                // Keeps the first ten characters of recorddate. A longer timestamp is cut there,
                // and a shorter string is shown whole.
                Text(text = item.recorddate.take(10), fontSize = 11.sp)
                // Nothing is drawn when remarks is null or empty, so the card gets shorter instead
                // of showing a blank line.
                item.remarks?.let { if (it.isNotEmpty()) Text(text = it, fontSize = 10.sp) }
            }
            Column(horizontalAlignment = Alignment.End) {
                // totalAmount is shown in its plain string form, not through doubleUpto2place as
                // on the summary and breakdown cards.
                Text(
                    text = "\u20B9 ${item.totalAmount}",
                    color = if (isIncome) greenCol else redCol,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleSmall
                )
                Text(text = item.ledgertypename, fontSize = 10.sp)
            }
        }
    }
}
