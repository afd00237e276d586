/*
 * Compose UI for the admin leave dashboard's summary cards. TopCardComponent draws one clickable
 * card showing a count against a total, with its background chosen from a status code by
 * getColorForLeaveCard and a border that marks the selected card. AdminLeaveTopCard takes a
 * LeaveDashboard and adds its four status counts into one total.
 */
package com.belnolia.smsapp.ui.main.adminhome.leave.componenets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belnolia.smsapp.data.models.leave.LeaveDashboard
import com.belnolia.smsapp.ui.theme.lightMainColor
import com.belnolia.smsapp.ui.theme.mainColor

@Composable
fun AdminLeaveTopCard(
    leaveDashboard: LeaveDashboard
) {

    // Sums the four status counts, so 3 approved, 2 pending, 1 revoked and 0 rejected give 6.
    val allLeaveCount = leaveDashboard.approved + leaveDashboard.pending + leaveDashboard.revoked + leaveDashboard.rejected

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(5.dp))
    }
}

@Composable
fun TopCardComponent(
    isSelected: Boolean,
    modifier: Modifier = Modifier,
    status: Int,
    title: String,
    count: Int,
    total: Int,
    onClick: () -> Unit
) {
    // The background depends only on the status code, so callers must pass the same codes that
    // getColorForLeaveCard maps.
    val color = getColorForLeaveCard(status)

    // The border is always 1 dp wide, so selecting a card changes only its colour, not its stroke.
    Card(
        modifier = modifier
            .padding(5.dp)
            .clickable { onClick() },
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(
            containerColor = color
        ),
        elevation = CardDefaults.cardElevation(8.dp),
        border = BorderStroke(1.dp, if (isSelected) mainColor else Color.Transparent)
    ) {

        Column(
            Modifier.fillMaxSize().padding(5.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Shows count over total, so count 2 and total 6 render as "2/6". Nothing checks that
            // count is at most total.
            Text(
                text = "$count/$total",
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            // The title gets " Leave" appended, so "Pending" shows as "Pending Leave".
            Text(
                text = "$title Leave",
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

/**
 * Maps status codes 1 to 4 to fixed colours. Any other code, including 0 or a negative, falls back
 * to white.
 */
fun getColorForLeaveCard(status: Int): Color {
    return when(status) {
        1 -> return Color(0xFFF1E692)
        2 -> return Color(0xFF78BA7B)
        3 -> return Color(0xFFFC8A81)
        4 -> return lightMainColor
        else -> Color.White
    }
}
