/*
 * Renders one calendar event as a card from a CalenderInfoItem. Its date strings are cut down to
 * an ISO date before LocalDate parses them, and getDayName repeats that parsing for the weekday
 * shown with a single-day event. Parsing and the colour lookup run during composition, so
 * startdate, enddate and eventtypecolor must be well formed, or composing the card throws.
 */
package com.belnolia.smsapp.ui.common.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belnolia.smsapp.data.models.calender.CalenderInfoItem
import com.belnolia.smsapp.ui.theme.spacing
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale

/**
 * Short weekday name ("Mon") of an ISO yyyy-MM-dd date.
 */
fun getDayName(date: String): String =
    LocalDate.parse(date).dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault())

/**
 * Read-only card of one calendar event: a coloured date block, the name, the type and the dates.
 */
@Composable
fun CalendarItem(calendarEvent: CalenderInfoItem) {
    // Read once so that the three text lines share the same start padding.
    val spaceMedium = MaterialTheme.spacing.medium
    // startdate carries a 9-character time suffix after the ISO date.
    val startDate = LocalDate.parse(calendarEvent.startdate.dropLast(9))
    // parseColor accepts forms such as #RRGGBB and throws IllegalArgumentException for any string
    // it cannot read.
    val eventColor = Color(android.graphics.Color.parseColor(calendarEvent.eventtypecolor))

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 5.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A fixed 70 dp block with rounded corners, filled with the event type's colour.
            Box(
                modifier = Modifier
                    .size(70.dp)
                    .clip(RoundedCornerShape(15.dp))
                    .background(eventColor)
            ) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {
                    // month.name is the enum constant, so this is always upper-case English, such
                    // as JAN, whatever the device locale.
                    Text(
                        text = startDate.month.name.substring(0, 3),
                        color = Color.White,
                        fontSize = 16.sp,
                        fontFamily = FontFamily.Monospace,
                        textAlign = TextAlign.Center
                    )
                    // A trailing "+" marks an event that spans more than one day.
                    Text(
                        text = startDate.dayOfMonth.toString() +
                                if (calendarEvent.singledayevent) "" else "+",
                        color = Color.White,
                        fontSize = 20.sp
                    )
                }
            }

            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = calendarEvent.name,
                    modifier = Modifier.padding(start = spaceMedium),
                    color = Color(0xFFFC538C),
                    fontSize = 14.sp,
                )
                Text(
                    text = calendarEvent.eventtypename,
                    modifier = Modifier.padding(start = spaceMedium),
                    fontSize = 13.sp,
                )
                // MMM follows the default locale, so the month abbreviations in this line can
                // differ from the upper-case ones in the block.
                val formatter = DateTimeFormatter.ofPattern("dd MMM yyyy")
                // A single-day event, or one with an empty enddate, shows the start date with its
                // weekday, as in "dd MMM yyyy (Mon)". Any other event shows the range "dd MMM yyyy
                // - dd MMM yyyy". The isEmpty check keeps an empty end date from reaching
                // LocalDate.parse. The weekday comes from parsing startdate again, not from
                // startDate.
                Text(
                    text = if (calendarEvent.singledayevent || calendarEvent.enddate.isEmpty())
                        startDate.format(formatter) + " (${getDayName(calendarEvent.startdate.dropLast(9))})"
                    else
                        startDate.format(formatter) + " - " +
                                LocalDate.parse(calendarEvent.enddate.dropLast(9)).format(formatter),
                    modifier = Modifier.padding(start = spaceMedium, top = 2.dp),
                    fontSize = 12.sp,
                )
            }
        }
    }
}
