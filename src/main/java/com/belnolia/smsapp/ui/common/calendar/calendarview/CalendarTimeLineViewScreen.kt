/*
 * Shows the view model's calendar events as a vertical timeline that can be narrowed to one month
 * picked from a horizontal month strip. While loading, a full-screen progress bar is shown. On
 * failure, the error body goes to onAPIFailed. On success, the screen builds the month row, a
 * session title and one TimelineNode per event. The month choice is local remembered state, so
 * picking a month only recomputes the filtered list on recomposition and never changes the view
 * model.
 */
package com.belnolia.smsapp.ui.common.calendar.calendarview

import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.calendar.CalendarViewModel
import com.belnolia.smsapp.ui.common.calendar.CircleParametersDefaults
import com.belnolia.smsapp.ui.common.calendar.LeftContent
import com.belnolia.smsapp.ui.common.calendar.LineParametersDefaults
import com.belnolia.smsapp.ui.common.calendar.MonthTopItem
import com.belnolia.smsapp.ui.common.calendar.RightContent
import com.belnolia.smsapp.ui.common.calendar.TimelineNode
import com.belnolia.smsapp.ui.common.calendar.allMonths
import com.belnolia.smsapp.ui.common.calendar.getCurPosition
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.theme.AppTheme
import com.belnolia.smsapp.ui.theme.LightMainColor
import com.belnolia.smsapp.ui.theme.MainColor

@Composable
fun CalendarTimeLineViewScreen(viewModel: CalendarViewModel, navController: NavController, callFrom: Int) {

    AppTheme {

        // collectAsState subscribes to calendarEvents, and each new Resource recomposes this when.
        // Any Resource subtype other than these three falls to the empty else branch, which shows
        // nothing.
        when (val eventsResource = viewModel.calendarEvents.collectAsState().value) {
            is Resource.Loading -> {
                FullScreenProgressbar()
            }

            is Resource.Success -> {

                // Pair(null, null) means no month filter is applied
                var selectedMonth by remember {
                    // This remember sits inside the Success branch, so Compose keeps the selection
                    // only while the state stays Success. A switch to Loading or Failure and back
                    // starts again with no filter.
                    mutableStateOf(Pair<Int?, String?>(null, null))
                }

                // Only the first element of the pair takes part in filtering. For example, a
                // selection of Pair(3, label) keeps only events whose startmonth equals 3, and a
                // month with no events leaves an empty timeline.
                val eventsList = if (selectedMonth == Pair(null, null)) {
                    eventsResource.result
                } else {
                    (eventsResource.result).filter { it.startmonth == selectedMonth.first }
                }

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    Spacer(modifier = Modifier.height(5.dp))

                    LazyRow() {
                        items(allMonths) { month ->
                            val isSelected = selectedMonth == month
                            MonthTopItem(isSelected, month, onMonthSelected = {
                                // tapping the selected month again clears the filter
                                if (selectedMonth == month) {
                                    // Tapping the month that is already selected resets to
                                    // Pair(null, null), which brings back the full list.
                                    selectedMonth = Pair(null, null)
                                } else {
                                    selectedMonth = month
                                }
                            })
                        }
                    }

                    Spacer(modifier = Modifier.height(10.dp))

                    // The 110.dp end padding narrows the area the text is centred in, so the title
                    // sits left of the true centre. session is read through .value at composition
                    // time.
                    Text(modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 110.dp),
                        text = viewModel.session.value,
                        color = MainColor,
                    textAlign = TextAlign.Center)

                    LazyColumn(Modifier.fillMaxSize()) {

                        // Each event is emitted as its own item with no key, so items are
                        // identified by position. The index and total count go to getCurPosition
                        // for the node's position.
                        eventsList.forEachIndexed { index, eventitem ->


                            item {
                                // android.graphics.Color.parseColor throws
                                // IllegalArgumentException on strings it cannot parse, so
                                // eventtypecolor must be in a form it accepts. That same colour
                                // fills the circle and starts the line gradient, which fades to
                                // LightMainColor.
                                TimelineNode(
                                    position = getCurPosition(index, eventsList.size),
                                    circleParameters = CircleParametersDefaults.circleParameters(
                                        radius = 10.dp,
                                        backgroundColor = Color(
                                            android.graphics.Color.parseColor(
                                                eventitem.eventtypecolor
                                            )
                                        )
                                    ),
                                    lineParameters = LineParametersDefaults.linearGradient(
                                        strokeWidth = 4.dp,
                                        startColor = Color(
                                            android.graphics.Color.parseColor(
                                                eventitem.eventtypecolor
                                            )
                                        ),
                                        endColor = LightMainColor
                                    ),
                                    contentStartOffset = 5.dp,
                                    spacer = 15.dp,
                                    leftContent = { modifier ->
                                        LeftContent(
                                            modifier = modifier.fillParentMaxWidth(),
                                            calenderInfoItem = eventitem
                                        )
                                    },
                                    rightContent = { modifier ->
                                        RightContent(modifier = modifier, calenderInfoItem = eventitem)
                                    }
                                )
                            }

                        }
                    }
                }


            }

            is Resource.Failure -> {
                // The error body and the false flag are passed unchanged to onAPIFailed, and this
                // screen draws nothing of its own for the failure.
                onAPIFailed(eventsResource.errorMsgBody, false)
            }

            else ->{

            }
        }
    }
}
