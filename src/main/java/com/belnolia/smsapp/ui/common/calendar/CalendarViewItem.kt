/*
 * Renders the two halves of a calendar event row, both tinted with the event type's colour string.
 * LeftContent shows the start day, month and weekday. RightContent shows the name and type in a
 * coloured block, with a left-pointing arrow overlaid at its top-left edge.
 */
package com.belnolia.smsapp.ui.common.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.belnolia.smsapp.data.models.calender.CalenderInfoItem
import io.ktor.util.date.Month
import kotlin.text.dropLast

@Composable
fun LeftContent(modifier: Modifier = Modifier, calenderInfoItem: CalenderInfoItem) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {

        // Month.from takes a zero-based index, so startmonth 1 gives the first month. The weekday
        // comes from getDayName applied to startdate with its last nine characters removed.
        Text(
            text = "${calenderInfoItem.startday} ${Month.from(calenderInfoItem.startmonth - 1).value}\n${getDayName(calenderInfoItem.startdate.dropLast(9))}",
            modifier = Modifier.padding(10.dp),
            color = Color(
                android.graphics.Color.parseColor(
                    calenderInfoItem.eventtypecolor
                )
            ),
        )

    }
}

@Composable
fun RightContent(modifier: Modifier = Modifier, calenderInfoItem: CalenderInfoItem) {
    Box(modifier = modifier.padding(end = 10.dp), contentAlignment = Alignment.TopStart) {
        // Padding before background leaves the 16dp start gap uncoloured. The vertical padding
        // after background insets the text inside the coloured area.
        Column(
            modifier = Modifier
                .padding(start = 16.dp, top = 4.dp)
                .background(
                    color = Color(
                        android.graphics.Color.parseColor(
                            calenderInfoItem.eventtypecolor
                        )
                    ), shape = RoundedCornerShape(0.dp, 0.dp, 0.dp, 0.dp)
                )
                .padding(vertical = 5.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = calenderInfoItem.name,
                modifier = Modifier.padding(horizontal = 10.dp),
                color = Color.White,
                softWrap = true
            )
            Text(
                text = "( ${calenderInfoItem.eventtypename} )",
                modifier = Modifier.padding(horizontal = 10.dp),
                color = Color.White,
                style = MaterialTheme.typography.bodySmall
            )
        }

        // Drawn after the Column at the parent's top-start, so it sits over the 16dp gap. Rotating
        // PlayArrow by 180 degrees makes it point left, toward LeftContent. The 1.2 scale enlarges
        // only how it is drawn, not its layout size.
        Box(modifier = Modifier
            .scale(1.2f)
            .rotate(180f), contentAlignment = Alignment.TopStart) {
            Icon(
                imageVector = Icons.Default.PlayArrow,
                contentDescription = "",
                modifier = Modifier,
                tint = Color(
                    android.graphics.Color.parseColor(
                        calenderInfoItem.eventtypecolor
                    )
                )
            )
        }

    }
}
