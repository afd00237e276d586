/*
 * Renders a month-by-month calendar card in Compose on top of the kizitonwose HorizontalCalendar,
 * marking the days found in a caller-supplied event list. CalendarTile owns the calendar state and
 * a coroutine scope. It hands each day to CalendarDayItem and each month header to
 * DrawCalendarData. A tap on a day goes back out through filterListOnSelection, with a flag saying
 * whether that day has an event. The header arrows start a scroll animation and then report
 * through onMonthChanged, and since swiping is switched off, the arrows are the only way this card
 * changes month.
 */
package com.belnolia.smsapp.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Card
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.kizitonwose.calendar.compose.HorizontalCalendar
import com.kizitonwose.calendar.compose.rememberCalendarState
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.core.firstDayOfWeekFromLocale
import com.kizitonwose.calendar.core.nextMonth
import com.kizitonwose.calendar.core.previousMonth

import java.time.DayOfWeek
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale

import kotlinx.coroutines.launch

/**
 * Shows one month at a time with userScrollEnabled false, so the grid moves only when a header
 * arrow calls animateScrollToMonth on the shared state.
 */
@Composable()
fun CalendarTile(eventList: List<EventData>, filterListOnSelection: (CalendarDay, Boolean) -> Unit, onMonthChanged: (YearMonth, Boolean) -> Unit) {

    // Only its starting value is read: it seeds the range bounds and the first visible month, and
    // the arrow handlers below never reassign it.
    val currentMonth = remember { mutableStateOf(YearMonth.now()) }

    // The range runs 100 months on each side of the month at first composition, which is 201
    // months in all, and remember keeps these bounds fixed across recompositions.
    val startMonth = remember { currentMonth.value.minusMonths(100) } // Adjust as needed
    val endMonth = remember { currentMonth.value.plusMonths(100) } // Adjust as needed
    // This value sets the column order of the grid and, through each month's first week, the order
    // of the weekday labels in the header.
    val firstDayOfWeek = remember { firstDayOfWeekFromLocale() } // Available from the library

    val state = rememberCalendarState(
        startMonth = startMonth,
        endMonth = endMonth,
        firstVisibleMonth = currentMonth.value,
        firstDayOfWeek = firstDayOfWeek,
    )

    Card(
        modifier = Modifier.fillMaxWidth()
    ) {

        Column(modifier = Modifier
            .fillMaxWidth()
            .background(color = Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {

            val checkState = remember { mutableStateOf("") }

            // The scope is bound to this composition, so a scroll still running is cancelled if
            // the calendar leaves composition.
            val scope = rememberCoroutineScope()

            HorizontalCalendar(
                modifier = Modifier
                    .background(color = Color.White)
                    .fillMaxWidth(1f)
                    .align(Alignment.CenterHorizontally),
                state = state,
                userScrollEnabled = false,
                contentPadding = PaddingValues(start = 10.dp),
                dayContent = { day ->
                    CalendarDayItem(
                        day = day,
                        eventData = eventList,
                        onDateSelection = { date, isEvent ->
                            filterListOnSelection(date, isEvent)
                        }
                    )
                },
                monthHeader = { month ->
                    val daysOfWeek = month.weekDays.first().map { it.date.dayOfWeek }
                    DrawCalendarData(daysOfWeek, month, onArrowClicked = { isForward ->
                        if(isForward) {
                            checkState.value = "right"
                            // animateScrollToMonth suspends until the animation ends, so
                            // onMonthChanged runs only after the scroll. It receives the header's
                            // own month, which is the one being left, plus true for forward. For
                            // example, pressing right on month M scrolls to M+1 and then calls
                            // onMonthChanged(M, true).
                            scope.launch {
                                state.animateScrollToMonth(month.yearMonth.nextMonth)
                                onMonthChanged(month.yearMonth, true)
                            }
                        }
                        else {
                            checkState.value = "left"
                            // Mirrors the forward branch: it scrolls to the month before and then
                            // reports the month being left, with false.
                            scope.launch {
                                state.animateScrollToMonth(month.yearMonth.previousMonth)
                                onMonthChanged(month.yearMonth, false)
                            }
                        }
                    })
                },
            )

            Spacer(modifier = Modifier
                .height(10.dp)
                .background(color = Color.White))
        }
    }

}

/**
 * Draws one cell for the day. If an entry in eventData has an eventDate equal to this day, the cell
 * gets a circle in the first such entry's colour; otherwise it is a plain cell.
 */
@Composable
fun CalendarDayItem(
    day: CalendarDay,
    eventData: List<EventData>,
    onDateSelection: (CalendarDay, Boolean) -> Unit
) {

    // Because this is let rather than ?.let, the block runs for every day, and it is null when no
    // entry matches, which selects the plain branch below.
    eventData.firstOrNull { it.eventDate == day.date }.let {
        if(it != null) {
            // Set Background Color
            Box(
                modifier = Modifier
                    .height(33.dp)
                    .width(33.dp)
                    .background(it.eventColor, shape = CircleShape)
                    .clickable {
                        // True tells the caller that the tapped day carries an event. Days outside
                        // the current month still get the circle and stay clickable.
                        onDateSelection(day, true)
                    },
                contentAlignment = Alignment.Center
            ) {
                // Colour precedence: days outside the month are grey. Within the month a Sunday is
                // red even on a coloured circle. Otherwise the number is white when the event's
                // name is non-empty and black when it is empty.
                Text(
                    text = day.date.dayOfMonth.toString(),
                    color = if(day.position == DayPosition.MonthDate) {
                        if (day.date.dayOfWeek == DayOfWeek.SUNDAY) Color.Red else if (it.eventName.isNotEmpty()) Color.White else Color.Black
                    } else Color.Gray,
                    fontWeight = FontWeight.Light,
                )
            }
        }
        else {
            // The plain cell keeps the event cell's 33 dp size and reports false when tapped.
            Box(
                modifier = Modifier
                    .height(33.dp)
                    .width(33.dp)
                    .clickable { onDateSelection(day, false) },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = day.date.dayOfMonth.toString(),
                    color = if(day.position == DayPosition.MonthDate) {
                        if (day.date.dayOfWeek == DayOfWeek.SUNDAY) Color.Red else Color.Black
                    } else Color.Gray,
                    fontWeight = FontWeight.Light,
                )
            }
        }
    }
}

/**
 * Draws one month's header: a row with the two arrows and the title, then a divider, one label per
 * entry of daysOfWeek, and a second divider. onArrowClicked receives false from the left arrow and
 * true from the right, and the caller decides what each means.
 */
@Composable
fun DrawCalendarData(daysOfWeek: List<DayOfWeek>,month: CalendarMonth,onArrowClicked: (Boolean) -> Unit) {

    // The 55 dp horizontal padding pulls both arrows in from the card edges, toward the centred
    // title.
    Box(modifier = Modifier
        .fillMaxWidth(1f)
        .padding(horizontal = 55.dp, vertical = 5.dp)
        .padding(top = 12.dp), contentAlignment = Alignment.TopStart) {

        Icon(
            imageVector = Icons.Default.KeyboardArrowLeft,
            contentDescription = "",
            modifier = Modifier
                .align(Alignment.CenterStart)
                .clickable {
                    onArrowClicked(false)
                }
        )

        // The title is the full month name in the device's default locale, a comma, then the year,
        // as in "<month name>, <year>".
        Text(
            text = "${month.yearMonth.month.getDisplayName(TextStyle.FULL, Locale.getDefault())}, ${month.yearMonth.year}",
            modifier = Modifier.align(Alignment.Center),
            fontWeight = FontWeight.Black,
            fontFamily = FontFamily.Serif,
            textAlign = TextAlign.Center
        )

        Icon(
            imageVector = Icons.Default.KeyboardArrowRight,
            contentDescription = "",
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .clickable {
                    onArrowClicked(true)
                }
        )

    }

    Divider(
        modifier = Modifier
            .fillMaxWidth()
            .height(2.dp)
            .background(Color.Gray)
    )

    Spacer(modifier = Modifier.height(5.dp))

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 2.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Labels follow the order of daysOfWeek, so a Monday-first locale gives Mon through Sun.
        // Each label has weight 1f, so the labels split the row width equally.
        for (dayOfWeek in daysOfWeek) {
            // Short names come from the default locale. Sunday's label is red to match the red
            // Sunday numbers that CalendarDayItem draws.
            Text(
                modifier = Modifier.weight(1f),
                text = dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault()),
                color = if (dayOfWeek == DayOfWeek.SUNDAY) Color.Red else Color.Black,
                fontWeight = FontWeight.Bold
            )
        }
    }

    Spacer(modifier = Modifier.height(5.dp))

    Divider(
        modifier = Modifier
            .fillMaxWidth()
            .height(2.dp)
            .background(Color.Gray)
    )

}
