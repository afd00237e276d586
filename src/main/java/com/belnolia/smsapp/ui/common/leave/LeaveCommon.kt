/*
 * Renders leave data as two Compose cards: a list row for one leave entry and a clickable summary
 * tile for one leave status. Both take their fill colour from getColorForLeaveCard keyed by a
 * status value, so a row and a tile with the same status share a colour. The list row formats the
 * dates, names and reason straight from LeaveInfoItem. The tile holds no state and reports taps
 * through its onClick callback.
 */
package com.belnolia.smsapp.ui.common.leave

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belnolia.smsapp.data.models.leave.LeaveInfoItem
import com.belnolia.smsapp.ui.main.adminhome.calendar.getLocalDateFromServer
import com.belnolia.smsapp.ui.main.adminhome.leave.componenets.getColorForLeaveCard
import com.belnolia.smsapp.ui.theme.mainColor
import com.belnolia.smsapp.ui.theme.spacing
import java.time.format.DateTimeFormatter

/**
 * Shows one leave entry as a white card holding a coloured status square beside a column of date
 * range, category and type, and a shortened reason.
 */
@Composable
fun StudentLeaveListCommonItem(
    item: LeaveInfoItem,
) {
    val spacing  = MaterialTheme.spacing
    var clicked by remember { mutableStateOf(false) }
    // Uses the same status-to-colour lookup as the summary tile, so the square matches that
    // status's tile.
    val color = getColorForLeaveCard(item.status)
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 5.dp)
            .padding(top = 5.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 8.dp
        )
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(Modifier.width(5.dp))
            // This empty 60dp card draws only its container colour, acting as the status swatch.
            Card(
                modifier = Modifier.size(60.dp),
                colors = CardDefaults.cardColors(
                    containerColor = color
                )
            ) {
            }
            // As the Row's only weighted child, this column takes all width left after the spacer
            // and swatch, whatever the fraction.
            Column(
                modifier = Modifier.weight(0.6f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The pattern gives a two-digit day, abbreviated month name and four-digit year.
                val formatter = DateTimeFormatter.ofPattern("dd MMM yyyy")
                // Requires startdate to be non-null; the !! throws otherwise.
                val startdateStr = getLocalDateFromServer(item.startdate!!).format(formatter)
                // When start and end are equal only one date is shown; otherwise " - " and the
                // formatted end date are appended, giving "start - end".
                val enddateStr = if (item.startdate == item.enddate) ""
                else " - ${getLocalDateFromServer(item.enddate).format(formatter)}"

                Text(
                    text = startdateStr + enddateStr,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = spacing.medium),
                    fontSize = 13.sp
                )
                // A null category name becomes empty, so the line reads " (Type)"; the type name
                // must be non-null because of the !!.
                Text(
                    modifier = Modifier
                        .padding(start = spacing.medium),
                    text = "${item.leavecatname ?: ""} (${item.leavetypename!!})",
                    fontSize = 13.sp
                )
                // Reasons over 30 characters keep their first 30 plus "...", so a 45-character
                // reason shows 33 characters; a null reason shows empty text.
                Text(
                    modifier = Modifier
                        .padding(start = spacing.medium),
                    text =
                        if (item.reason != null && item.reason!!.length > 30)
                            item.reason!!.substring(0, 30) + "..."
                        else item.reason ?: "",
                    style = MaterialTheme.typography.bodySmall)
                Spacer(modifier = Modifier.height(5.dp))
            }
        }
    }
}

/**
 * Shows a status count above its label on a 60dp card coloured by status; isSelected only changes
 * the border colour.
 */
@Composable
fun StudentLeaveTopCardCommon(
    isSelected : Boolean,
    modifier: Modifier = Modifier,
    status: Int,
    count: Int,
    label: String,
    onClick: () -> Unit
) {
    val leaveColor = getColorForLeaveCard(status)
    Card(
        modifier = modifier
            .height(60.dp)
            .clickable { onClick() },
        colors = CardDefaults.cardColors(containerColor = leaveColor),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
        border = BorderStroke(1.dp, if (isSelected) mainColor else Color.Transparent)
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The count sits top-centre with 8dp padding, above the divider placed 35dp down.
            Text(
                text = count.toString(),
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = 8.dp)
            )
            Divider(
                modifier = Modifier.padding(top = 35.dp),
                color = Color.White
            )
            // The label is pinned bottom-centre, below the white divider, inside the 60dp card
            // height.
            Text(
                text =  label,
                style = MaterialTheme.typography.titleSmall,
                textAlign = TextAlign.Center,
                modifier = Modifier.align(Alignment.BottomCenter)
            )
        }
    }
}
