/*
 * Draws the month filter chips. Each chip gets its pair from the caller, along with a selected
 * flag, and reports taps through onMonthSelected, so choosing the month is left to the caller.
 */
package com.belnolia.smsapp.ui.common.calendar

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.belnolia.smsapp.ui.theme.MainColor

/**
 * Month number (matched against an event's startmonth) and its label, in calendar order.
 */
val allMonths: List<Pair<Int?, String?>> = listOf(
    1 to "Jan", 2 to "Feb", 3 to "Mar", 4 to "Apr", 5 to "May", 6 to "Jun",
    7 to "Jul", 8 to "Aug", 9 to "Sep", 10 to "Oct", 11 to "Nov", 12 to "Dec"
)

/**
 * One month chip of the filter row; the selected month is filled with the main colour.
 */
@Composable
fun MonthTopItem(isSelected: Boolean, item: Pair<Int?, String?>, onMonthSelected: () -> Unit) {
    // Selected and unselected chips swap colours: a main-colour fill with white text, or a white
    // fill with main-colour text. The 1 dp border is the same either way.
    Card(
        modifier = Modifier
            .padding(horizontal = 4.dp)
            .clickable(onClick = onMonthSelected),
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(
            containerColor = if (isSelected) MainColor else Color.White
        ),
        border = BorderStroke(1.dp, MainColor)
    ) {
        // A null label draws an empty chip that can still be tapped.
        Text(
            text = item.second ?: "",
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp),
            color = if (isSelected) Color.White else MainColor
        )
    }
}
