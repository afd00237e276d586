/*
 * Shows a calendar screen driven by the event resource a view model exposes. A failure reports an
 * error, loading shows a full-screen progress indicator, and a non-empty success is mapped into
 * EventData and passed to CalendarMainScreen. That screen keeps the selected date, the selection
 * flag, the displayed month and a filtered event list in remembered state. Callbacks from
 * CalendarTile rewrite the filtered list, which EventCardGroup renders as cards stacked under the
 * calendar and a title.
 */
package com.belnolia.smsapp.ui.common.calendar

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavController
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.ui.common.CalendarTile
import com.belnolia.smsapp.ui.common.EventData
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.theme.spacing
import java.time.LocalDate
import java.time.YearMonth

/**
 * A fixed list of events built with literal dates and colours, in the same shape the success
 * branch builds from view model data.
 */
var sampleEventsList = listOf(
    EventData("Holi", "NationalHoliday", LocalDate.of(2023,2,18), Color(0xFF735F9F)),
    EventData("Exam","NationalHoliday" , LocalDate.of(2023,2,13), Color(0xFF54D366)),
    EventData("Kite Festival","NationalHoliday" , LocalDate.of(2023,2,27), Color(0xFF35AAD7)),
    EventData("Kite Festival","NationalHoliday" , LocalDate.of(2023,2,23), Color(0xFF35AAD7)),
    EventData("Holi Festival","NationalHoliday" , LocalDate.of(2023,3,26), Color(0xFF35AAD7)),
    EventData("March Festival","NationalHoliday" , LocalDate.of(2023,3,26), Color(0xFF35AAD7)),
    EventData("April Festival","NationalHoliday" , LocalDate.of(2023,4,26), Color(0xFF35AAD7)),
)




@SuppressLint("UnrememberedMutableState")
@Composable
fun CalendarScreenOld(viewModel: CalendarViewModel_Old, navController: NavController){
    // Reading the collected state here makes the screen recompose on every new emission, so the
    // branch below is chosen again each time.
    val eventsList = viewModel.calenderEventList.collectAsState().value
    when(eventsList){
        is Resource.Failure ->{
            // This is a substring test on the error body, so any body containing "204" takes the
            // no-data message rather than the code-and-description message.
            if(eventsList.errorMsgBody.contains("204"))
                onAPIFailed("No data for calender ",false)
            else
                onAPIFailed("calender Info (${eventsList.errorCodeDescription}-${eventsList.errorCode})",false)

        }
        Resource.Loading -> {
            // Calls FullScreenProgressbar while the request is pending.
            FullScreenProgressbar()
        }
        is Resource.Success ->{
            // A successful but empty result draws nothing, not even the calendar.
            if(eventsList.result.isNotEmpty()){
                // LocalDate.of throws on an impossible day or month, and parseColor throws on a
                // colour string it cannot parse, so one bad entry fails the whole mapping.
                val calEvent = eventsList.result.map { event->
                    EventData(event.name, event.eventtypename,
                        LocalDate.of(event.startyear,event.startmonth,event.startday),
                        Color(android.graphics.Color.parseColor(event.eventtypecolor))
                    )
                }
                CalendarMainScreen(calEvent)

            }
        }
        else -> {}
    }
}

@Composable
fun CalendarMainScreen(eventsList: List<EventData>) {
    // The remember blocks hold UI state across recompositions but not across a configuration
    // change.
    val selectedDate = remember { mutableStateOf(LocalDate.now()) }
    val isSelected = remember { mutableStateOf(false) }
    // Starts on the current month. It is updated only by the month-change callback and is read
    // when a date is deselected.
    val month = remember { mutableStateOf(YearMonth.now()) }

    // Matches on year and month. The initial value is computed once and survives recomposition, so
    // a changed eventsList is not reflected until a date tap or month change recomputes the list.
    val selectedNewList =
        remember { mutableStateOf(eventsList.filter { YearMonth.from(it.eventDate) == YearMonth.now() }) }
    ConstraintLayout(
        Modifier
            .fillMaxSize()
    )
    {
        //Creating different references for each layout we will draw in screen
        val (calendar, listOfEvent, listTitle) = createRefs()
        //Calendar Tile as a box layout
        Box(
            Modifier
                .constrainAs(calendar) { top.linkTo(parent.top) }
                .fillMaxWidth()
        ) {
            CalendarTile(
                eventsList,
                { date, selected ->
                    selectedDate.value = date.date
                    // Stored but not read elsewhere in this function. The list filtering below
                    // uses the callback's own flag.
                    isSelected.value = selected
                    // A selected date narrows the list to events on exactly that day. Deselecting
                    // falls back to the whole displayed month, matched by year and month.
                    selectedNewList.value = if (selected)
                        eventsList.filter { it.eventDate == date.date }
                    else
                        eventsList.filter { YearMonth.from(it.eventDate) == month.value }
                },
                { newMonth, _ ->
                    month.value = newMonth
                    // Changing month replaces any single-day selection with the new month's
                    // events. For example, moving to a month that has two events on the 26th shows
                    // both of them.
                    selectedNewList.value = eventsList.filter { YearMonth.from(it.eventDate) == newMonth }
                }
            )
        }

        //List of Event Text View
        Text(
            text = "List of Events",
            modifier = Modifier
                .constrainAs(listTitle) { top.linkTo(calendar.bottom) }
                .padding(start = 15.dp, top = MaterialTheme.spacing.large),
            fontWeight = FontWeight.Bold
        )


        //List of Event Column
        Column(
            modifier = Modifier
                .constrainAs(listOfEvent) { top.linkTo(listTitle.bottom) }
                .fillMaxWidth(0.95f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        )
        {
            // Reading selectedNewList.value here means each callback assignment recomposes this
            // list.
            EventCardGroup(selectedNewList.value)
        }

    }
}

//Event Card Group(List of All Event Card)
@Composable
fun EventCardGroup(eventList: List<EventData>) {
    LazyColumn {
        // No key is given, so items are tracked by position. Two identical events, such as
        // duplicate entries, each get their own card.
        items(eventList) { event ->
            EventItemCard(event)
        }
    }
}


@Composable
fun EventItemCard(event: EventData) {
    // Read once and passed to both the padding and EventItemContent, so both use the same theme
    // spacing.
    val spacing = MaterialTheme.spacing
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = spacing.medium / 2)
            .border(
                1.dp, Color.Gray,
                shape = RoundedCornerShape(10.dp)
            )
    ) {
        // The white background is set on the layout inside the card, which sits inside the gray
        // rounded border.
        ConstraintLayout(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(Color.White)
        ) {
            EventItemContent(spacing, event)
        }

    }
}
