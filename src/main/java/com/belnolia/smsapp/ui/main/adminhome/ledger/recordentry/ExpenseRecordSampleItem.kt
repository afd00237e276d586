/*
 * Draws one editable ledger record as a card: a type icon, a text column with date, head, remarks
 * and an optional receipt number, then the amount with edit and delete buttons. The function holds
 * no state and changes nothing itself; both buttons only call back to the caller, who decides what
 * happens. A private helper draws the two round buttons so they share size, border and tint.
 */
package com.belnolia.smsapp.ui.main.adminhome.ledger.recordentry

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.models.ledger.LedgerRecordItem
import com.belnolia.smsapp.ui.theme.greenCol
import com.belnolia.smsapp.ui.theme.mainColor
import com.belnolia.smsapp.ui.theme.redCol

/**
 * One ledger record with its edit and delete buttons. Edit passes the record, delete its id.
 */
@Composable
fun ExpenseRecordSampleItem(
    data: LedgerRecordItem,
    onExpenseEditClicked: (LedgerRecordItem) -> Unit,
    onExpenseDeleteClicked: (Int) -> Unit
) {
    // Entry type 1 is Income, 2 is Expense.
    val isIncome = data.ledgertypeid == 1
    // The Card sets no container colour; the white comes from the background modifier on the Row
    // inside it.
    Card(
        modifier = Modifier.fillMaxWidth(0.95f),
        elevation = CardDefaults.cardElevation(defaultElevation = 30.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(vertical = 5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.width(5.dp))
            Image(
                painter = painterResource(if (isIncome) R.drawable.income_ic else R.drawable.expense_ic),
                contentDescription = "",
                modifier = Modifier.size(35.dp)
            )
            Spacer(modifier = Modifier.width(5.dp))
            // This is the only weighted child in the row, so it takes all the width left after the
            // icon, the spacers and the amount column, whatever the 0.6 value.
            Column(modifier = Modifier.weight(0.6f), horizontalAlignment = Alignment.Start) {
                // Shows the first ten characters of recorddate, the same rule the filtered list
                // item uses.
                Text(text = data.recorddate.take(10), fontSize = 10.sp)
                Text(text = data.ledgerheadname, style = MaterialTheme.typography.titleSmall)
                // A null remarks becomes an empty string, so this Text is always composed, unlike
                // the receipt line below.
                Text(text = data.remarks ?: "", fontSize = 9.sp)
                // The receipt line appears only when receiptno is neither null nor empty.
                if (!data.receiptno.isNullOrEmpty()) {
                    Text(text = "Receipt No. ${data.receiptno}", fontSize = 9.sp)
                }
            }
            Column(horizontalAlignment = Alignment.End, verticalArrangement = Arrangement.Center) {
                Text(
                    text = "\u20B9 ${data.totalAmount}",
                    color = if (isIncome) greenCol else redCol,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleSmall
                )
                Text(text = data.ledgertypename, fontSize = 9.sp)
                Spacer(modifier = Modifier.height(3.dp))
                Row {
                    // Both lambdas capture data from this composition, so a click reports the
                    // record currently drawn in this card.
                    RecordActionIcon(Icons.Default.Edit, mainColor) { onExpenseEditClicked(data) }
                    Spacer(modifier = Modifier.width(8.dp))
                    RecordActionIcon(Icons.Default.Delete, redCol) { onExpenseDeleteClicked(data.id) }
                }
            }
            Spacer(modifier = Modifier.width(5.dp))
        }
    }
}

/**
 * A round 25 dp button with a 17 dp icon. clip comes before clickable so the press ripple stays
 * inside the circle, and the border uses the same colour as the icon tint.
 */
@Composable
private fun RecordActionIcon(
    icon: androidx.compose.ui.graphics.vector.ImageVector,
    color: Color,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .size(25.dp)
            .clip(CircleShape)
            .border(0.5.dp, color, CircleShape)
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        Icon(imageVector = icon, contentDescription = "", modifier = Modifier.size(17.dp), tint = color)
    }
}
