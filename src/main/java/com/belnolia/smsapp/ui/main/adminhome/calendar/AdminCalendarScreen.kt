/*
 * Draws the admin calendar screen from view-model flows and keeps its filter and tab choices in
 * local Compose state. The calendarEvents flow drives a Loading, Success or Failure view. On
 * Success the events are split by ispublished, narrowed by the chosen event type id, and picked by
 * the selected tab before they are listed. The floating button opens an add-event popup that hands
 * the new event to the view model. The addCalendarEventResult flow then drives a blocking progress
 * dialog or an error message. Two helpers at the end turn server date strings into LocalDate
 * values or formatted text.
 */
package com.belnolia.smsapp.ui.main.adminhome.calendar

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController
import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.ui.common.BelnoLiaIcon
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.main.adminhome.ledger.home.FilterRowCard
import com.belnolia.smsapp.ui.theme.AppTheme
import com.belnolia.smsapp.ui.theme.blueYellow
import com.belnolia.smsapp.ui.theme.captionStyle
import com.belnolia.smsapp.ui.theme.mainColor
import com.belnolia.smsapp.ui.theme.pStyle1
import com.belnolia.smsapp.ui.theme.pStyle2
import com.belnolia.smsapp.ui.theme.filterPillLabelPadding
import com.belnolia.smsapp.ui.theme.titleStyle2
import com.belnolia.smsapp.ui.theme.white
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Marked as needing API 26, so callers must be on Android O or newer or check the version first.
 */
@RequiresApi(Build.VERSION_CODES.O)
@Composable
fun AdminCalendarScreen(viewModel: AdminCalendarViewModel, navController: NavController) {

    // True while the add-event popup should be shown; the floating button sets it and the popup's
    // dismiss and confirm callbacks clear it. These states use remember, so they last across
    // recompositions but reset when the screen leaves composition.
    var isAddEvent by remember {
        mutableStateOf(false)
    }

    // Set by the filter pill and cleared by the dialog's onDismiss; the filter dialog is composed
    // only while it is true.
    var isFilterClicked by remember {
        mutableStateOf(false)
    }

    // Controls the clear icon beside the filter pill. It is true only after a non-empty type id
    // has been confirmed.
    var isFilterCloseEnabled by remember {
        mutableStateOf(false)
    }

    // Label shown on the filter pill: "All Events" when no type is chosen, otherwise the type name
    // from the dialog.
    var filterMsg by remember {
        mutableStateOf("All Events")
    }

    // Selected event type id, matched against eventtypewebappid. An empty string means no type
    // filter, and every filter check below tests for "".
    var filter by remember {
        mutableStateOf("")
    }

    AppTheme(false) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {

            // Tab index: 0 shows all events, 1 shows published events and 2 shows unpublished
            // events. It is remembered inside the theme Box, unlike the other states, but it also
            // lasts across recompositions.
            var listMode by remember {
                mutableStateOf(0)
            }

            // The current value is read on every recomposition, so each new emission redraws the
            // branch that matches it. A null value draws nothing.
            val calendarInfoResult =
                viewModel.calendarEvents.collectAsState().value

            when (calendarInfoResult) {
                is Resource.Loading -> {
                    CircularProgressIndicator()

                }
                is Resource.Success -> {

                    // todayList holds published events and momentList holds the rest. Together
                    // they split the full result with no overlap.
                    var todayList=calendarInfoResult.result.filter { it.ispublished }

                    var momentList=calendarInfoResult.result.filter { !it.ispublished }

                    // Both counts apply the type filter but ignore the selected tab, so the
                    // summary card always shows published and unpublished totals side by side. For
                    // example, with published types A, A, B, unpublished types A, B and filter
                    // "A", todaySize is 2 and momentsSize is 1.
                    var todaySize = if (filter!="") todayList.filter { it.eventtypewebappid == filter }.size
                    else todayList.size

                    var momentsSize = if (filter!="") momentList.filter { it.eventtypewebappid == filter }.size
                    else momentList.size

                    // The shown list combines both choices. Using the example above with filter
                    // "A", tab 2 gives the one unpublished A event, tab 0 gives all three A
                    // events, and with no filter tab 0 gives all five.
                    var list = if (filter!="") {
                        when(listMode){
                            1->{
                                todayList.filter { it.eventtypewebappid == filter }
                            }
                            2->{
                                momentList.filter { it.eventtypewebappid == filter }
                            }
                            else->{
                                calendarInfoResult.result.filter { it.eventtypewebappid == filter }
                            }
                        }
                    }
                    else {
                        when(listMode){
                            1->{
                                todayList
                            }
                            2->{
                                momentList
                            }
                            else->{
                                calendarInfoResult.result
                            }
                        }

                    }

                    Column(
                        modifier = Modifier.fillMaxSize(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // Filter header row: an optional clear icon, then the pill that opens the
                        // type dialog.
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Spacer(Modifier.width(5.dp))

                            // Clearing resets the id, label and icon together, which puts the
                            // screen back to the unfiltered state with no round trip through the
                            // dialog.
                            if (isFilterCloseEnabled) {
                                Icon(
                                    imageVector = Icons.Default.Clear,
                                    contentDescription = "",
                                    modifier = Modifier.clickable(onClick = {
                                        isFilterCloseEnabled = false
                                        filterMsg = "All Events"
                                        filter = ""
                                    }),
                                    tint = mainColor
                                )
                                Spacer(Modifier.width(5.dp))
                            }

                            // Tapping the pill only raises isFilterClicked; the dialog below does
                            // the choosing.
                            FilterRowCard(title = filterMsg,
                                onFilterClick = {
                                    isFilterClicked = true
                                })
                        }

                        if (isFilterClicked) {
                            // onConfirm receives the chosen id and type name. An empty id is
                            // treated as "show all", so the label goes back to "All Events" and
                            // the clear icon stays hidden.
                            AdminCalendarFilterDialog(viewModel = viewModel,
                                onDismiss = {
                                    isFilterClicked = false
                                },
                                onConfirm = { id, typeName ->
                                    filter = id
                                    isFilterCloseEnabled = filter != ""
                                    filterMsg = if (id == "") "All Events" else typeName
                                })
                        }

                        // One lazy list holds the summary card, the tab pills, the events and the
                        // empty-state message, so they all scroll together.
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            item {
                                Spacer(Modifier.height(5.dp))
                            }
                            item {
                                // Summary card with a fixed 365dp width. The horizontal scroll
                                // lets its row be dragged sideways when the content is wider than
                                // the card.
                                Card(
                                    modifier = Modifier
                                        .wrapContentHeight()
                                        .width(365.dp)
                                        .horizontalScroll(rememberScrollState())
                                        .padding(10.dp),
                                    shape = RoundedCornerShape(10.dp),
                                    elevation = CardDefaults.cardElevation(3.dp)
                                ) {
                                    Row(
                                        modifier=Modifier
                                            .padding(6.dp),
                                        verticalAlignment = Alignment.CenterVertically,
                                        horizontalArrangement = Arrangement.Center,
                                    ) {
                                        // Coloured "Total" chip that labels the two counts after
                                        // it.
                                        Card(
                                            modifier = Modifier
                                                .wrapContentHeight()
                                                .wrapContentWidth(),
                                            shape = RoundedCornerShape(10.dp),
                                            colors = CardDefaults.cardColors(blueYellow)
                                        ) {
                                            Text(
                                                text = "   Total   ",
                                                color = white,
                                                modifier = Modifier
                                                    .padding(
                                                        vertical = 8.dp,
                                                        horizontal = 1.dp
                                                    )
                                            )
                                        }
                                        Spacer(modifier = Modifier.width(3.dp))
                                        Column(
                                            modifier = Modifier,
                                            horizontalAlignment = Alignment.CenterHorizontally,
                                            verticalArrangement = Arrangement.Center
                                        ) {
                                            // Count of published events after the type filter; it
                                            // does not follow the selected tab.
                                            Text(
                                                text = "$todaySize",
                                                modifier = Modifier,
                                                style = captionStyle,
                                                color = mainColor
                                            )
                                            Text(
                                                text = "Published",
                                                modifier = Modifier.padding(horizontal = 8.dp),
                                                textAlign = TextAlign.Center,
                                                style = pStyle1,
                                                color = mainColor
                                            )
                                        }

                                        // Small round dot that separates the published and
                                        // unpublished counts.
                                        Box(
                                            modifier = Modifier
                                                .size(10.dp)
                                                .background(mainColor, CircleShape)
                                        )

                                        Column(
                                            modifier = Modifier,
                                            horizontalAlignment = Alignment.CenterHorizontally,
                                            verticalArrangement = Arrangement.Center
                                        ) {
                                            // Count of unpublished events after the type filter;
                                            // it does not follow the selected tab.
                                            Text(
                                                text = "$momentsSize",
                                                modifier = Modifier,
                                                style = captionStyle,
                                                color = mainColor
                                            )
                                            Text(
                                                text = "Unpublished",
                                                modifier = Modifier.padding(horizontal = 8.dp),
                                                textAlign = TextAlign.Center,
                                                style = pStyle1,
                                                color = mainColor
                                            )
                                        }

                                    }
                                }
                            }

                            item {
                                Spacer(modifier = Modifier.height(10.dp))
                            }

                            item {
                                // Tab pills that set listMode to 0, 1 or 2. Only listMode is
                                // changed, and the list above is worked out again on the next
                                // recomposition.
                                Row(
                                    modifier = Modifier
                                        .width(320.dp),
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.SpaceEvenly
                                ) {
                                    TextButton(
                                        modifier = Modifier.clip(RoundedCornerShape(8.dp)),
                                        onClick = {
                                            listMode = 0
                                        }) {
                                        // The selected pill is drawn in white semibold text and
                                        // the others in gray normal text, each comparing listMode
                                        // with its own index.
                                        Text(
                                            text = "All Events",
                                            modifier = filterPillLabelPadding.wrapContentSize(),
                                            style = pStyle2,
                                            fontWeight = if (listMode == 0) FontWeight.SemiBold else FontWeight.Normal,
                                            color = if (listMode == 0) Color.White else Color.Gray
                                        )
                                    }
                                    Spacer(modifier = Modifier.width(4.dp))

                                    TextButton(
                                        modifier = Modifier.clip(RoundedCornerShape(8.dp)),
                                        onClick = {
                                            listMode = 1
                                        }) {
                                        Text(
                                            text = "Published",
                                            modifier = filterPillLabelPadding.wrapContentSize(),
                                            style = pStyle2,
                                            fontWeight = if (listMode == 1) FontWeight.SemiBold else FontWeight.Normal,
                                            color = if (listMode == 1) Color.White else Color.Gray
                                        )
                                    }

                                    Spacer(modifier = Modifier.width(4.dp))

                                    TextButton(
                                        modifier = Modifier.clip(RoundedCornerShape(8.dp)),
                                        onClick = {
                                            listMode = 2
                                        }) {
                                        Text(
                                            text = "Unpublished",
                                            modifier = filterPillLabelPadding.wrapContentSize(),
                                            style = pStyle2,
                                            fontWeight = if (listMode == 2) FontWeight.SemiBold else FontWeight.Normal,
                                            color = if (listMode == 2) Color.White else Color.Gray
                                        )
                                    }
                                }
                            }

                            // One AdminCalendarItem is drawn per event in the filtered,
                            // tab-selected list, and each item gets the view model.
                            items(list) {
                                AdminCalendarItem(
                                    item = it,
                                    viewModel = viewModel
                                )
                            }

                            // When the filter and tab leave nothing, a spacer and a centred "No
                            // Events Found" message are added after the header items, so the
                            // summary and tabs stay visible.
                            if (list.isEmpty()) {
                                item {
                                    Spacer(modifier = Modifier.fillMaxSize())
                                }
                                item {
                                    Box(
                                        modifier = Modifier.fillMaxSize(),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        Text(text = "No Events Found", style = titleStyle2)
                                    }

                                }
                            }
                        }
                    }
                }

                is Resource.Failure -> {
                    // The 204 check is a substring match on the error body, so any body containing
                    // those digits is shown as "No data for Calendar" instead of the coded
                    // message.
                    if (calendarInfoResult.errorMsgBody.contains("204")) {
                        onAPIFailed("No data for Calendar", false)
                    } else {
                        // Other failures show "Calendar Info (description-code)", built from the
                        // error's description and numeric code.
                        onAPIFailed(
                            "Calendar Info (${calendarInfoResult.errorCodeDescription}-${calendarInfoResult.errorCode})",
                            false
                        )
                    }

                }

                null -> {}
            }

            // Declared after the when, so the button sits on top of the content in the Box and is
            // shown in every load state, including Loading and Failure.
            FloatingActionButton(
                onClick = {
                    isAddEvent = true
                },
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(20.dp)
            ) {
                BelnoLiaIcon(icon = R.drawable.add, "add")
            }

            // State of the last add-event request. It is separate from calendarEvents, so the list
            // stays on screen while the add runs.
            val addEventResult =
                viewModel.addCalendarEventResult.collectAsState().value

            when (addEventResult) {
                is Resource.Loading -> {
                    // The empty onDismissRequest means back presses and outside taps do not close
                    // this progress dialog. It disappears only when addEventResult leaves Loading
                    // and this branch stops composing it.
                    Dialog(onDismissRequest = { }) {


                        Card(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(10.dp),
                            shape = RoundedCornerShape(10.dp),
                            elevation = CardDefaults.cardElevation(3.dp)
                        ) {
                            Column(
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Spacer(Modifier.height(20.dp))
                                Text(text = "Processing...", modifier = Modifier)
                                Spacer(Modifier.height(20.dp))
                                CircularProgressIndicator(
                                    color = mainColor,
                                    modifier = Modifier.size(60.dp)
                                )
                                Spacer(Modifier.height(20.dp))
                            }
                        }
                    }
                }

                is Resource.Success -> {
                    // Success draws nothing here and only calls resetAddCalendarEventResult on the
                    // view model.
                    viewModel.resetAddCalendarEventResult()
                }

                is Resource.Failure -> {
                    // The raw error body is passed to onAPIFailed as it is, with no 204 special
                    // case.
                    onAPIFailed(addEventResult.errorMsgBody, false)
                }

                null -> {}
            }

            // The popup opens only when the flag is set and the stored user info is a Success.
            // Because && short-circuits, that flow is collected only while isAddEvent is true. If
            // user info is not a Success, tapping the button raises the flag but shows nothing.
            if (isAddEvent && viewModel.userInfoFromDataStore.collectAsState().value is Resource.Success) {
                // On confirm, the new event goes to viewModel.addCalendarEvent and the popup
                // closes at once. The processing dialog above then follows whatever the view model
                // emits on addCalendarEventResult.
                AddCalendarEventPopupScreen(
                    viewModel = viewModel,
                    onDismiss = {
                        isAddEvent = false
                    },
                    onConfirm = {
                        viewModel.addCalendarEvent(it)
                        isAddEvent = false
                    })
            }

        }
    }

}

/**
 * Input shorter than ten characters is passed through whole. LocalDate.parse throws
 * DateTimeParseException when the text does not match the ISO date form.
 */
@RequiresApi(Build.VERSION_CODES.O)
fun getLocalDateFromServer(str: String): LocalDate {
    // Parses the first 10 characters as an ISO date, so "yyyy-MM-ddTHH:mm:ss" and a bare
    // "yyyy-MM-dd" give the same date.
    return LocalDate.parse(str.take(10), DateTimeFormatter.ISO_LOCAL_DATE)

}

/**
 * Turns a server date-time string into display text using a DateTimeFormatter pattern supplied by
 * the caller.
 */
@RequiresApi(Build.VERSION_CODES.O)
fun formatLocalDateTime(date: String, format: String): String {

    // LocalDateTime.parse expects ISO local date-time text with a "T" separator and no offset or
    // zone. A bare date, or a value ending in "Z" or "+hh:mm", throws DateTimeParseException.
    val dateTime = LocalDateTime.parse(date)
    // ofPattern throws IllegalArgumentException for an invalid pattern. The formatter uses the
    // default locale for month and day names.
    val dateFormatter = DateTimeFormatter.ofPattern(format)
    // For example, the pattern "HH:mm" applied to a value whose time part is 14:05:30 returns
    // "14:05".
    return dateTime.format(dateFormatter)


}
