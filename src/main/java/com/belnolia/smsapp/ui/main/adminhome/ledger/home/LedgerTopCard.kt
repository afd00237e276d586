/*
 * Renders the ledger summary card as two rows of icon, label and amount cells. One private helper
 * draws every cell, so all figures share the icon size, label style and amount formatting. The
 * caller passes all four totals already computed, and nothing here adds or subtracts them.
 * inFiltered is the only branch, and it decides whether the second row is composed at all, so the
 * card's height changes with it.
 */
package com.belnolia.smsapp.ui.main.adminhome.ledger.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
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
import com.belnolia.smsapp.ui.main.adminhome.common.doubleUpto2place
import com.belnolia.smsapp.ui.theme.greenCol
import com.belnolia.smsapp.ui.theme.mainColor
import com.belnolia.smsapp.ui.theme.redCol

/**
 * Collection and expense totals. The dashboard (inFiltered false) also shows the opening balance
 * (budget) and the closing balance (outStanding); the filtered view leaves that row out.
 */
@Composable
fun LedgerTopCard(
    collection: Double,
    expense: Double,
    budget: Double,
    outStanding: Double,
    inFiltered: Boolean
) {
    // The card is 95% of the width the parent offers, with rounded corners and a raised shadow
    // over a white container.
    Card(
        modifier = Modifier.fillMaxWidth(0.95f),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 10.dp)
    ) {
        Column(modifier = Modifier.fillMaxWidth().padding(10.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both cells in a row have weight 0.5, so they split the width left after the 5 dp
                // spacer equally whatever their amounts. A 300 dp row gives each cell 147.5 dp.
                LedgerTopCardValue(
                    modifier = Modifier.weight(0.5f),
                    icon = R.drawable.income_ic,
                    label = "Collection",
                    amount = collection,
                    color = greenCol
                )
                Spacer(modifier = Modifier.width(5.dp))
                LedgerTopCardValue(
                    modifier = Modifier.weight(0.5f),
                    icon = R.drawable.expense_ic,
                    label = "Expense",
                    amount = expense,
                    color = redCol
                )
            }
            // When inFiltered is true, this block and its 10 dp gap are skipped. budget and
            // outStanding are still required parameters but are not drawn.
            if (!inFiltered) {
                Spacer(modifier = Modifier.height(10.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Both balance cells use the same icon and mainColor, so only the label tells
                    // them apart.
                    LedgerTopCardValue(
                        modifier = Modifier.weight(0.5f),
                        icon = R.drawable.ic_rupee_blue,
                        label = "Opening Balance",
                        amount = budget,
                        color = mainColor
                    )
                    Spacer(modifier = Modifier.width(5.dp))
                    LedgerTopCardValue(
                        modifier = Modifier.weight(0.5f),
                        icon = R.drawable.ic_rupee_blue,
                        label = "Closing Balance",
                        amount = outStanding,
                        color = mainColor
                    )
                }
            }
        }
    }
}

/**
 * Draws one cell: a 35 dp icon, a 5 dp gap, then the label above the amount. The caller's modifier
 * carries the row weight, so it must stay on this outer Row for the equal split to work.
 */
@Composable
private fun LedgerTopCardValue(modifier: Modifier, icon: Int, label: String, amount: Double, color: Color) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Image(
            painter = painterResource(icon),
            contentDescription = "",
            modifier = Modifier.size(35.dp)
        )
        Spacer(modifier = Modifier.width(5.dp))
        Column {
            Text(text = label, fontSize = 11.sp, style = MaterialTheme.typography.bodySmall)
            // The amount is run through doubleUpto2place and prefixed with the currency sign. Only
            // the colour changes from cell to cell.
            Text(
                text = "\u20B9 ${amount.doubleUpto2place()}",
                color = color,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleSmall
            )
        }
    }
}
