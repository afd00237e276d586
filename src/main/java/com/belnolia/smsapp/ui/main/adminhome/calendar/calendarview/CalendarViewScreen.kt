/*
 * Shows the admin calendar as a strip of months above a vertical timeline of events, driven by the
 * view model's calendarEvents state. While that resource is loading a full-screen progress bar is
 * drawn. On success the list is filtered by the chosen month and one TimelineNode is drawn per
 * event. On failure the error body goes to onAPIFailed. The heading text comes from a second
 * state, userInfoFromDataStore, and the month selection is held with remember inside the success
 * branch, so it is discarded whenever that branch leaves composition.
 */
package com.belnolia.smsapp.ui.main.adminhome.calendar.calendarview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.calender.CalenderInfoItem
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.calendar.CircleParametersDefaults
import com.belnolia.smsapp.ui.common.calendar.LeftContent
import com.belnolia.smsapp.ui.common.calendar.LineParametersDefaults
import com.belnolia.smsapp.ui.common.calendar.MonthTopItem
import com.belnolia.smsapp.ui.common.calendar.RightContent
import com.belnolia.smsapp.ui.common.calendar.TimelineNode
import com.belnolia.smsapp.ui.common.calendar.allMonths
import com.belnolia.smsapp.ui.common.calendar.getCurPosition
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.main.adminhome.calendar.AdminCalendarViewModel
import com.belnolia.smsapp.ui.theme.AppTheme
import com.belnolia.smsapp.ui.theme.lightMainColor
import com.belnolia.smsapp.ui.theme.mainColor

@Composable
fun CalendarViewScreen(
    viewModel: AdminCalendarViewModel,
    navController: NavController
) = AppTheme {

    // collectAsState recomposes this block on every new value; any Resource subtype other than the
    // three handled falls to else and draws nothing.
    when (val response = viewModel.calendarEvents.collectAsState().value) {
        is Resource.Loading -> {
            FullScreenProgressbar()
        }
        is Resource.Success -> {

            // (null, null) means no month is selected and all events are shown
            var selectedMonth by remember { mutableStateOf<Pair<Int?, String?>>(null to null) }
            // Only the Int half of the selected pair is matched against startmonth; the String
            // half plays no part in filtering. For example, a selection whose first value is 3
            // keeps just the events whose startmonth is 3.
            val events: List<CalenderInfoItem> = if (selectedMonth == (null to null)) response.result
            else response.result.filter { it.startmonth == selectedMonth.first }

            Column {
                Spacer(modifier = Modifier.height(5.dp))
                LazyRow {
                    items(allMonths) { month ->
                        MonthTopItem(isSelected = selectedMonth == month, item = month) {
                            // Pair equality decides both the highlight and the toggle: tapping the
                            // highlighted month resets to (null, null) and shows every event
                            // again, while tapping any other month replaces the selection.
                            if (selectedMonth == month) selectedMonth = null to null
                            else selectedMonth = month
                        }
                    }
                }
                Spacer(modifier = Modifier.height(10.dp))

                // The end padding of 110dp narrows the area the text is centred in, shifting it
                // left of the row's middle; the text stays empty until the session resource is a
                // Success.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 110.dp),
                    text = when (val session = viewModel.userInfoFromDataStore.collectAsState().value) { is Resource.Success -> session.result.session; else -> "" },
                    textAlign = TextAlign.Center,
                    color = mainColor
                )

                LazyColumn(Modifier.fillMaxSize()) {
                    // Each event becomes its own lazy item with no key, and its index plus the
                    // filtered list size go to getCurPosition to pick the node's position in the
                    // timeline.
                    events.forEachIndexed { position, item ->
                        item {
                            // android.graphics.Color.parseColor throws IllegalArgumentException
                            // for a string it cannot read, so eventtypecolor must be a colour
                            // string such as #RRGGBB. The same colour fills the circle and starts
                            // the line gradient, which fades to lightMainColor.
                            TimelineNode(
                                position = getCurPosition(position, events.size),
                                circleParameters = CircleParametersDefaults.circleParameters(
                                    radius = 10.dp,
                                    backgroundColor = Color(android.graphics.Color.parseColor(item.eventtypecolor))
                                ),
                                lineParameters = LineParametersDefaults.linearGradient(
                                    strokeWidth = 4.dp,
                                    startColor = Color(
                                        android.graphics.Color.parseColor(
                                            item.eventtypecolor
                                        )
                                    ),
                                    endColor = lightMainColor
                                ),
                                contentStartOffset = 5.dp,
                                spacer = 15.dp,
                                leftContent = { modifier ->
                                    LeftContent(
                                        modifier = modifier.fillParentMaxWidth(),
                                        calenderInfoItem = item
                                    )
                                },
                                rightContent = { modifier ->
                                    RightContent(
                                        modifier = modifier,
                                        calenderInfoItem = item
                                    )
                                }
                            )
                        }
                    }
                }
            }
        }
        is Resource.Failure -> {
            // The failure's errorMsgBody is passed on to onAPIFailed, which handles it.
            onAPIFailed(response.errorMsgBody)
        }
        else -> {}
    }
}
