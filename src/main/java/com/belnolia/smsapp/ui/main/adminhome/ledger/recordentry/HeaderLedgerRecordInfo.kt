/*
 * Shows three counts the caller has already computed, side by side in one card. The same private
 * helper draws each count in its own colour. Because the numbers come in ready-made, any rule
 * about which records count where belongs to the caller.
 */
package com.belnolia.smsapp.ui.main.adminhome.ledger.recordentry

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belnolia.smsapp.ui.theme.greenCol
import com.belnolia.smsapp.ui.theme.mainColor
import com.belnolia.smsapp.ui.theme.redCol

/**
 * Counts of the listed records: all of them, income entries and expense entries.
 */
@Composable
fun HeaderLedgerRecordInfo(totalCount: Int, incomeCount: Int, expenseCount: Int) {
    Card(
        modifier = Modifier.fillMaxWidth(0.95f),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 10.dp)
    ) {
        // SpaceAround puts equal space around each of the three columns, so they stay evenly
        // spread however many digits each count has.
        Row(
            modifier = Modifier.fillMaxWidth().padding(10.dp),
            horizontalArrangement = Arrangement.SpaceAround
        ) {
            // The counts need not add up. RecordEntryScreen counts only type ids 1 and 2, so 5
            // records (three of type 1, one of type 2, one with another id) show as 5, 3 and 1.
            RecordCount("Records", totalCount, mainColor)
            RecordCount("Income", incomeCount, greenCol)
            RecordCount("Expense", expenseCount, redCol)
        }
    }
}

/**
 * Draws the number above the label, both centred; the number is 18 sp, bold and in the given
 * colour.
 */
@Composable
private fun RecordCount(label: String, count: Int, color: Color) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = "$count", color = color, fontWeight = FontWeight.Bold, fontSize = 18.sp)
        Text(text = label, style = MaterialTheme.typography.bodySmall)
    }
}
