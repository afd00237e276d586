/*
 * Shows the calendar events held by the view model: a spinner while they load, an error message if
 * loading fails, and on success a scrolling list with a header and one CalendarItem per event. The
 * view model's state is collected as Compose state, so each new value recomposes the screen and
 * chooses a branch again. The callFrom value decides whether a tap on the header card opens the
 * student or the employee calendar view route.
 */
package com.belnolia.smsapp.ui.common.calendar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.belnolia.smsapp.R
import com.belnolia.smsapp.ui.EmployeeAppScreen
import com.belnolia.smsapp.ui.StudentAppScreen
import com.belnolia.smsapp.ui.theme.AppTheme

/**
 * callFrom must be 1 or 2 for the header card tap to navigate; with any other value the tap does
 * nothing.
 */
@Composable
fun CalendarScreen(
    viewModel: CalendarViewModel,
    navController: NavController,
    callFrom: Int
) {
    AppTheme {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // Calling collectAsState with no initial value needs calendarEvents to be a StateFlow,
            // so there is always a current value to branch on; any state besides these three draws
            // nothing in the centred Box.
            when (val calendarEvent = viewModel.calendarEvents.collectAsState().value) {
                is com.belnolia.smsapp.data.Resource.Loading -> {
                    CircularProgressIndicator()
                }

                is com.belnolia.smsapp.data.Resource.Failure -> {
                    // A failure is treated as "no data" whenever its message body contains the
                    // characters 204 anywhere, e.g. a body of "HTTP 204"; only this branch passes
                    // false to onAPIFailed.
                    if (calendarEvent.errorMsgBody.contains("204"))
                        // In the else branch the description and code are joined with a dash, so a
                        // description of "Not Found" with code 404 shows "calender Info (Not
                        // Found-404)".
                        com.belnolia.smsapp.ui.common.onAPIFailed(
                            "No data for calender ",
                            false
                        )
                    else
                        com.belnolia.smsapp.ui.common.onAPIFailed(
                            "calender Info (" + calendarEvent.errorCodeDescription + "-" + calendarEvent.errorCode + ")"
                        )
                }

                is com.belnolia.smsapp.data.Resource.Success -> {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        reverseLayout = false,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The header card, the spacers and the tappable card sit in one lazy item,
                        // so they scroll off the top together with the event list.
                        item {
                            com.belnolia.smsapp.ui.common.StudentTopCard(
                                imageId = R.drawable.img_student_calendar_event_header,
                                headline = "Your All Calendar Events",
                                color = Color.White
                            )
                            Spacer(modifier = Modifier.height(5.dp))
                            Row(
                                modifier = Modifier.fillMaxWidth(.95f),
                                horizontalArrangement = Arrangement.SpaceAround,
                                verticalAlignment = Alignment.Top
                            ) {
                                // The card is the only weighted child in the row, so it takes the
                                // full width of the row, which is 95% of the parent's width.
                                Card(
                                    modifier = Modifier
                                        .weight(.95f)
                                        .clickable(
                                            onClick = {
                                                // 1 = student app, 2 = employee app
                                                if (callFrom == 1)
                                                    navController.navigate(
                                                        StudentAppScreen.Calendar.CalendarView.route
                                                    )
                                                else if (callFrom == 2)
                                                    navController.navigate(
                                                        EmployeeAppScreen.Calendar.CalendarView.route
                                                    )
                                            }
                                        ),
                                    elevation = CardDefaults.cardElevation(
                                        defaultElevation = 30.dp
                                    ),
                                    content = {

                                    }
                                )
                            }
                            Spacer(modifier = Modifier.height(5.dp))
                        }

                        // Each lazy item reads its event by index from result; an empty result
                        // leaves only the header on screen.
                        items(calendarEvent.result.size) { index ->
                            CalendarItem(calendarEvent = calendarEvent.result[index])
                        }
                    }
                }

                else -> {}
            }
        }
    }
}
