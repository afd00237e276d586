/*
 * Shows a dialog, aligned to the bottom of the screen, in which an admin adds a new calendar event
 * or updates an existing one, then passes the resulting CalenderInfoItem to onConfirm. On entry it
 * asks AdminCalendarViewModel to load audience lookups and rebuilds the event type list from
 * audienceLookup whenever that state changes. Name, description, type and the two picked dates
 * live in remembered state. The dates are checked against each other and against a window taken
 * from the user's session string. The submit button stays disabled until every field is filled and
 * both dates are valid.
 */
package com.belnolia.smsapp.ui.main.adminhome.calendar

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.lookup.Lookuptype
import com.belnolia.smsapp.data.models.calender.CalenderInfoItem
import com.belnolia.smsapp.ui.common.CustomDate
import com.belnolia.smsapp.ui.common.DatePickerCommon
import com.belnolia.smsapp.ui.common.studentprofile.DropDownItemData
import com.belnolia.smsapp.ui.main.adminhome.ledger.heads.AddLedgerTextField
import com.belnolia.smsapp.ui.main.adminhome.ledger.home.DropDownCategory
import com.belnolia.smsapp.ui.theme.mainColor
import java.time.LocalDate

@Composable
fun AddCalendarEventPopupScreen(
    isEdit:Boolean = false,
    viewModel: AdminCalendarViewModel,
    eventItem: CalenderInfoItem = CalenderInfoItem(),
    onDismiss:() -> Unit,
    onConfirm: (CalenderInfoItem) -> Unit
) {
    // usePlatformDefaultWidth = false lets the content fill the whole window, so the full-size
    // Column below can act as a backdrop that dismisses on tap.
    Dialog(
        onDismissRequest = onDismiss, properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        // In edit mode the stored start date is parsed by getLocalDateFromServer and split into
        // day, month and year strings with no zero padding, so a server date for the 5th of April
        // 2023 becomes CustomDate("5", "4", "2023"). In add mode all three parts are empty, which
        // the checks below treat as not picked.
        var startDate by remember {
            mutableStateOf(
                if(isEdit)
                    CustomDate(
                        getLocalDateFromServer(eventItem.startdate).dayOfMonth.toString(),
                        getLocalDateFromServer(eventItem.startdate).monthValue.toString(),
                        getLocalDateFromServer(eventItem.startdate).year.toString(),
                    )
                else
                    CustomDate("",
                        "",
                        "")
            )
        }
        // Built the same way as startDate, but from enddate.
        var endDate by remember {
            mutableStateOf(
                if(isEdit)
                    CustomDate(
                        getLocalDateFromServer(eventItem.enddate).dayOfMonth.toString(),
                        getLocalDateFromServer(eventItem.enddate).monthValue.toString(),
                        getLocalDateFromServer(eventItem.enddate).year.toString(),
                    )
                else
                    CustomDate("",
                        "",
                        "")
            )
        }
        // Starts true only when the item already has both a start and an end date, and becomes
        // true once a start date is picked.
        var isDateEnabled by remember {
            mutableStateOf(eventItem.startdate.isNullOrEmpty().not() && eventItem.enddate.isNullOrEmpty().not())
        }
        var name by remember { mutableStateOf(eventItem.name) }
        var desc by remember { mutableStateOf(eventItem.description) }
        // Holds the selected type's id. The button needs it to be non-empty, so a new event must
        // pick a type from the dropdown first.
        var eventType by remember { mutableStateOf(eventItem.webappid) }
        // Not remembered: it is recreated empty on every recomposition and refilled from the
        // lookup state just below, so it holds types only while that state is Success.
        var eventTypes = emptyList<Lookuptype>().toMutableList()
        // Session has the form "YYYY-YYYY": events must fall between 1 April of the first year and 30 April of the second
        val maxDate = LocalDate.of(viewModel.userSessionData.session.drop(5).toInt(), 4, 30)
        // For a session of "2023-2024", dropLast(5) gives the year 2023 for minDate and drop(5)
        // gives 2024 for maxDate. A session whose halves are not numbers makes toInt throw.
        val minDate = LocalDate.of(viewModel.userSessionData.session.dropLast(5).toInt(), 4, 1)

        // A constant key runs the fetch once, when the dialog enters composition, and not on every
        // recomposition.
        LaunchedEffect(key1 = true){
            viewModel.getAudienceLookUp()
        }
        // Recomposition follows every new Resource emitted by audienceLookup.
        val lookUpState = viewModel.audienceLookup.collectAsState().value
        // Recomputed on each recomposition, so the retry message goes away as soon as the state
        // leaves Failure.
        var lookUpFailed = false
        when(lookUpState){
            is Resource.Failure -> {
                lookUpFailed = true
            }
            is Resource.Loading -> {
            }
            is Resource.Success -> {
                // A null eventtype in a successful result leaves the list empty, so the dropdown
                // has nothing to offer.
                lookUpState.result.eventtype?.let {
                    eventTypes = it.toMutableList()
                }
            }
            else -> {}
        }
        // The whole-screen clickable makes any tap outside the card call onDismiss.
        // Arrangement.Bottom pushes the card to the lower edge, 20dp above it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = 20.dp)
                .background(Color.Transparent)
                .clickable(onClick = onDismiss),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The empty click handler takes taps on the card, so they do not reach the backdrop
            // that dismisses.
            Card(modifier = Modifier
                .fillMaxWidth(fraction = 0.95f)
                .clickable {  },
            ) {
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally) {
                    // Draws a short rounded bar in mainColor at the top of the card.
                    Row (modifier = Modifier
                        .fillMaxWidth()
                        .height(25.dp)
                        .background(Color.White)
                        ,horizontalArrangement = Arrangement.Center
                        ,verticalAlignment = Alignment.CenterVertically) {
                        Divider(modifier = Modifier
                            .height(6.dp)
                            .width(50.dp)
                            .clip(RoundedCornerShape(3.dp))
                            , color = mainColor
                        )
                    }
                    Spacer(modifier = Modifier.height(10.dp))
                    Text(
                        text = "${(if(isEdit) "Update" else "Add")} Event",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 30.dp),
                        color = mainColor, fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleSmall
                    )
                    Spacer(modifier = Modifier.height(5.dp))
                    Column(modifier = Modifier
                        .fillMaxWidth(fraction = 0.95f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        AddLedgerTextField(
                            icon =  R.drawable.ic_sticky_note_2_blue_50,
                            label = "Name",
                            onTextChanged = {name = it},
                            value = name
                        )
                        AddLedgerTextField(
                            icon =  R.drawable.ic_assignment_dashboard,
                            label = "Description",
                            onTextChanged = {desc = it},
                            value = desc
                        )
                        // True while the date pair is invalid: either date still equals
                        // CustomDate(), or the start is later than the end. It starts false even
                        // in edit mode and is recomputed only when one of the pickers reports a
                        // date.
                        var isEndDateGreater by remember {
                            mutableStateOf(false)
                        }

                        // The picker gets the date as day-month-year, while the submitted item
                        // uses year-month-day.
                        DatePickerCommon(
                            date = if (startDate != CustomDate("","","")) startDate.date+"-"+startDate.month+"-"+startDate.year else "",
                            label = "Start Date", {date: String, month: String, year: String ->
                                startDate = CustomDate(date, month, year)
                                isDateEnabled = true
                                // Example: a start of 10-5-2023 with an end of 9-5-2023 compares
                                // greater than zero and sets the flag. Picking a start while the
                                // end still equals CustomDate() also sets it, so the red message
                                // shows until an end date is chosen.
                                isEndDateGreater = (startDate == CustomDate() ||
                                        endDate == CustomDate() ||
                                        (startDate.toLocalDate()
                                            .compareTo(endDate.toLocalDate())
                                            > 0))
                            },
                        )
                        DatePickerCommon(
                            date = if (endDate != CustomDate("","","")) endDate.date+"-"+endDate.month+"-"+endDate.year else "",
                            label = "End Date", {date: String, month: String, year: String ->
                                endDate = CustomDate(date, month, year)
                                // Reads the startDate state already set by the other picker, so
                                // the order in which the two dates are chosen does not change the
                                // result.
                                isEndDateGreater = (startDate == CustomDate() ||
                                        endDate == CustomDate() ||
                                        (startDate.toLocalDate()
                                            .compareTo(endDate.toLocalDate())
                                            > 0))
                            },
                        )
                        if(isEndDateGreater){
                            Text(text = "*end date must be greater or equal to start date",
                            color = Color.Red,
                            fontSize = 12.sp,
                            style = MaterialTheme.typography.titleSmall)
                        }
                        // The preselected entry comes from the item passed in, not from eventType.
                        // A selection stores only the chosen id.
                        DropDownCategory(
                            name = "Type",
                            selectedData = DropDownItemData(
                                eventItem.webappid,
                                eventItem.eventtypename
                            ),
                            eventTypes.map {DropDownItemData(it.webappid,it.name!!)}
                        ) { it: DropDownItemData ->
                            eventType = it.id

                        }
                        if(lookUpFailed){
                            // Tapping the message calls getAudienceLookUp again, and a later
                            // Success refills eventTypes on the next recomposition.
                            Text(text = "*event types could not be loaded, tap to retry",
                            modifier = Modifier.clickable { viewModel.getAudienceLookUp() },
                            color = Color.Red,
                            fontSize = 12.sp,
                            style = MaterialTheme.typography.titleSmall)
                        }

                        //warning text
                        if(startDate != CustomDate() && endDate != CustomDate()){
                            // The condition above keeps dates that still equal CustomDate() from
                            // being converted here.
                            val start = startDate.toLocalDate()
                            val end = endDate.toLocalDate()
                            // The window warning shows if either date falls before minDate or
                            // after maxDate. Dates equal to the bounds themselves are allowed.
                            if(start.compareTo(minDate) < 0
                                || start.compareTo(maxDate) > 0
                                || end.compareTo(minDate) < 0
                                || end.compareTo(maxDate) > 0
                            ){
                                // The years in the message come from the same session slices as
                                // minDate and maxDate.
                                Text(
                                    text = "*event days must be in between 01-April-${viewModel.userSessionData.session.dropLast(5)} to 30-April-${viewModel.userSessionData.session.drop(5)}",
                                    modifier = Modifier
                                        .align(Alignment.CenterHorizontally)
                                        .fillMaxWidth(),
                                    color = Color.Red,
                                    fontSize = 12.sp,
                                    textAlign = TextAlign.Center,
                                    style = MaterialTheme.typography.titleSmall
                                )
                            }
                        }

                        Spacer(modifier = Modifier.height(5.dp))
                        // Runs on every recomposition of this block and logs the item passed in,
                        // not the edited values.
                        Log.d("EventItem",eventItem.toString())
                        // enabled repeats the window check from the warning and adds the
                        // isEndDateGreater flag, so either a date out of range or a start later
                        // than the end disables the button. Because the comparison is strictly
                        // greater, a start equal to the end passes.
                        Button(
                            modifier = Modifier.fillMaxWidth(fraction = 0.9f),
                            enabled = ((name.isNullOrEmpty().not())
                                    && (desc.isNullOrEmpty().not())
                                    && (eventType.isNullOrEmpty().not())
                                    && (isEndDateGreater.not() && startDate != CustomDate() && startDate.toLocalDate().compareTo(minDate) >=0 && startDate.toLocalDate().compareTo(maxDate) <= 0 && endDate != CustomDate() && endDate.toLocalDate().compareTo(minDate) >= 0 && endDate.toLocalDate().compareTo(maxDate) <= 0)),
                            onClick = {
                                eventItem.status = 1
                                if(isEdit){
                                    // Edit keeps the original id so the receiver can match the
                                    // existing event. Dates are joined as year-month-day: year
                                    // "2023", month "4" and date "5" give "2023-4-5". The caller's
                                    // eventItem has already had its status set to 1 just above.
                                    CalenderInfoItem(
                                        description = desc,
                                        enddate = endDate.year+'-'+endDate.month+'-'+endDate.date,
                                        id = eventItem.id,
                                        name = name,
                                        startdate = startDate.year+'-'+startDate.month+'-'+startDate.date,
                                        webappid = eventType
                                    )
                                }
                                else{
                                    // A new item gets no id and an explicit status of 1.
                                    CalenderInfoItem(
                                        description = desc,
                                        enddate = endDate.year+'-'+endDate.month+'-'+endDate.date,
                                        name = name,
                                        startdate = startDate.year+'-'+startDate.month+'-'+startDate.date,
                                        status = 1,
                                        webappid = eventType
                                    )
                                }.let {
                                    // The item made by the if/else goes to onConfirm. The button
                                    // does not call onDismiss, so closing the dialog after
                                    // confirming is left to the caller.
                                    onConfirm(it)
                                }
                            }
                        ) {
                            // Same wording as the title: Update in edit mode, Add otherwise.
                            Text(text = (if(isEdit) "Update" else "Add"))
                        }
                    }
                    Spacer(modifier = Modifier.height(10.dp))
                }
            }
        }
    }
}
