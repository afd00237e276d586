/*
 * Renders an admin attendance report from the view model's apReports stream, showing a progress
 * indicator while loading and routing failures to onAPIFailed. On success it stacks a title row,
 * an optional date filter dialog, a legend card of counts and a scrolling list of employee cards.
 * The title row and the dialog share one remembered date state: the dialog's confirm handler
 * receives that state object, and the title reads it. Each employee card keeps its own expand flag
 * and, when expanded, lists that employee's punches through AttendanceDataItem.
 */
package com.belnolia.smsapp.ui.main.adminhome.attendance.report

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavController

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.attendance.report.AttendanceAPReportInfoItem
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.main.adminhome.attendance.AttendanceViewModel
import com.belnolia.smsapp.ui.main.employeehome.attendance.report.AttendanceDataItem
import com.belnolia.smsapp.ui.main.employeehome.attendance.report.DateFilterDialog
import com.belnolia.smsapp.ui.theme.AppTheme
import com.belnolia.smsapp.ui.theme.getGreenCol
import com.belnolia.smsapp.ui.theme.getMainColor
import com.belnolia.smsapp.ui.theme.getRedCol
import com.belnolia.smsapp.ui.theme.spacing

@Composable
fun AttendanceReportScreen(viewModel: AttendanceViewModel, navController: NavController) {

    // Everything, including the loading and failure branches, is drawn inside the app theme so
    // colours and spacing resolve the same way in every state.
    AppTheme {
            // These remembered values sit above the when, so the open-dialog flag and the chosen
            // date survive the swap between Loading and Success while this screen stays composed.
            var showDateFilter by remember { mutableStateOf(false) }
            // The MutableState object itself is kept so it can be handed to
            // SelectedDateChangeHandler, while the delegated selectedDate below reads and writes
            // the same value for the title.
            val selectedDateState = remember { mutableStateOf("") }
            var selectedDate by selectedDateState

        // Each new Resource emitted by apReports triggers a recomposition that picks one of the
        // branches below.
        val apReports = viewModel.apReports.collectAsState()
        // Any Resource subtype other than Loading, Success and Failure falls into else and draws
        // nothing.
        when (val resource = apReports.value) {

            is Resource.Loading -> {
                FullScreenProgressbar()
            }
            is Resource.Success -> {
                // Plain vertical stack whose last child, the LazyColumn, takes the height left
                // after the header, legend and spacer.
                Column(
                    modifier = Modifier
                ) {
                    //Toolbar Filter

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(5.dp)
                            .padding(bottom = 5.dp)
                            .padding(horizontal = 10.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // An empty selectedDate, the starting value, shows the fixed title; any
                        // other string is shown exactly as stored.
                        Text(
                            text = if (selectedDate.isNotEmpty()) selectedDate else "Today's Report",
                            modifier = Modifier.padding(top = 5.dp),
                            fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleSmall
                        )

                        // The small empty card is the only tap target that opens the date filter;
                        // it has no content of its own.
                        Card(
                            modifier = Modifier
                                .size(30.dp)
                                .clickable { showDateFilter = true },
                            colors = CardDefaults.cardColors(containerColor = Color.White),
                            elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
                            border = BorderStroke(0.1.dp, Color.Gray),
                            shape = RoundedCornerShape(5.dp)
                        ) {
                        }
                    }

                    // Filter Dialog
                    if (showDateFilter) {
                        // A chosen date replaces the "Today's Report" title and loads that day's
                        // report. Closing the dialog only hides it and keeps the last selected date.
                        DateFilterDialog(
                            onConfirm = SelectedDateChangeHandler(viewModel, selectedDateState),
                            onDismiss = { showDateFilter = false }
                        )
                    }

                    // Calculate present and absent counts
                    val totalCount = resource.result.size
                    // isabsent is compared to false and to true separately, so a null value is
                    // counted in neither. For ten items with six false, three true and one null,
                    // the legend shows total 10, present 6, absent 3.
                    val presentCount =
                        resource.result.filter { it.isabsent == false }.size
                    val absentCount =
                        resource.result.filter { it.isabsent == true }.size

                    // Display the top legend card
                    AttendanceTopLegendCard(totalCount = totalCount, presentCount = presentCount, absentCount = absentCount)
                    // Fixed gap between the legend card and the start of the list.
                    Spacer(modifier = Modifier.height(10.dp))

                    // Items are built by index with no explicit key, so state remembered inside an
                    // item, such as its expanded flag, follows the position in the list.
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        items(resource.result.size) { index ->
                            AdminAttendanceReportItem(resource.result[index])
                        }
                    }
                }
            }
            is Resource.Failure -> {
                // A failure whose message text contains 204 anywhere is shown as a no-data message
                // with the extra false argument; any other message is passed through unchanged.
                if (resource.errorMsgBody.contains("204")) {
                    onAPIFailed(callingfrom = "No data found", false)
                } else {
                    onAPIFailed(callingfrom = resource.errorMsgBody)
                }
            }
            else -> null
        }

    }
}

/**
 * Summary card showing total, present and absent counts, plus an info icon that sets isTutorial
 * and opens a full-width dialog; the counts are shown exactly as the caller computed them.
 */
@Composable
fun AttendanceTopLegendCard(totalCount: Int, presentCount: Int, absentCount: Int) {
    // Local to this card, so the tutorial dialog closes whenever the card leaves composition.
    var isTutorial by remember { mutableStateOf(false) }
    val spacing = MaterialTheme.spacing

    // Horizontal padding of 10dp matches the list cards below so the legend lines up with them.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 10.dp)
            .padding(bottom = 5.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Column(
            modifier = Modifier
                .background(Color.White, RoundedCornerShape(12.dp))
        ) {
            // First row: Total Employee details centered
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The total shown here is the raw list size, which can exceed present plus absent
                // when some records have no isabsent value.
                Text(
                    text = "Total Employee ( $totalCount )",
                    modifier = Modifier.padding(top = spacing.small),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
                Icon(
                    Icons.Default.Info,
                    contentDescription = "",
                    modifier = Modifier
                        .padding(start = 5.dp, top = 2.dp)
                        .clickable { isTutorial = true },
                    tint = getMainColor()
                )
            }

            // Second row: Present and Absent details in parallel
            HorizontalDivider(
                modifier = Modifier
                    .padding(bottom = spacing.small)
            )
            // The present and absent groups each take weight 1f, so they split the row width
            // evenly whatever the digit counts.
            Row(
                modifier = Modifier
                    .padding(bottom = 5.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Present details
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // An 18dp green disc with a 10dp white check marks the present group, the same
                    // symbol a present employee gets in the list.
                    Box(
                        modifier = Modifier
                            .size(18.dp)
                            .background(getGreenCol(), shape = CircleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            Icons.Default.Check,
                            contentDescription = "",
                            modifier = Modifier.size(10.dp),
                            tint = Color.White
                        )

                    }
                    Text(
                        text = "Present - $presentCount", modifier = Modifier.padding(start = 4.dp),
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }

                // Absent details
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // An 18dp red disc with a 14dp white disc on top leaves a 2dp red ring, the
                    // absent symbol also used in each list card.
                    Box(
                        modifier = Modifier
                            .size(18.dp)
                            .background(getRedCol(), shape = CircleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        Box(
                            modifier = Modifier
                                .size(14.dp)
                                .background(
                                    Color.White,
                                    shape = CircleShape
                                )
                        )
                    }
                    Text(
                        text = "Absent - $absentCount",
                        modifier = Modifier.padding(start = 4.dp),
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
        }
    }


    // The dialog is dismissed only through onDismissRequest, which clears isTutorial;
    // usePlatformDefaultWidth false lets its content set its own width.
    if (isTutorial) {
        Dialog(
            onDismissRequest = { isTutorial = false },
            properties = DialogProperties(
                usePlatformDefaultWidth = false
            )
        ) {


        }
    }
}


/**
 * One employee's card. A tap anywhere on the card toggles isExpanded, which decides whether the
 * punch rows are drawn below the header row.
 */
@Composable
fun AdminAttendanceReportItem(it: AttendanceAPReportInfoItem) {

    var isExpanded by remember { mutableStateOf(false) }
    // Set card color based on status: white if status is 1, grey otherwise
    val cardModifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 10.dp)
        .padding(bottom = 10.dp)
        .clickable {  isExpanded =!isExpanded } // Toggle expansion on click
    // The status test is status != 1, so a null status also gets the grey background.
    Card(
        modifier = cardModifier,
        shape = RectangleShape,
        colors = CardDefaults.cardColors(containerColor = if (it.status!=1) Color(0xFFEBEBEE) else Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
        border = BorderStroke(0.1.dp, Color.Gray)

    ) {
            // SpaceBetween pushes the avatar and name group to the left edge and the status marker
            // to the right edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(5.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // The empty 50dp circular card is a fixed avatar slot, keeping every name at the
                // same indent.
                Row (verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start){
                    Card(
                        modifier = Modifier
                            .size(50.dp),
                        shape = CircleShape
                    ) {
                    }
                    Spacer(modifier = Modifier.width(10.dp))

                    // Null name parts become empty strings but both separating spaces remain, so a
                    // record with no middle name shows two spaces between the first and last
                    // names.
                    val myname = "${it.firstname?: ""} ${it.middlename?: ""} ${it.lastname?: ""}"
                    Column {
                        Text(myname, style = MaterialTheme.typography.titleSmall)
                        Text(
                            text = it.mobile.toString() ,
                            color = Color.Gray,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }


                // The background tests isabsent == true, so a false or null value gets green; the
                // inner content below tests isabsent == false instead.
                Box(
                    modifier = Modifier
                        .size(24.dp)
                        .background(
                            if (it.isabsent==true) getRedCol() else getGreenCol(),
                            shape = CircleShape
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // Only an explicit false draws the check. True or null draws a 20dp white disc
                    // inside the 24dp circle, leaving a 2dp coloured ring, so a null record shows
                    // a green ring.
                    if (it.isabsent == false) {
                        Icon(
                            Icons.Default.Check,
                            contentDescription = "",
                            modifier = Modifier.size(16.dp),
                            tint = Color.White
                        )
                    } else {
                        Box(
                            modifier = Modifier
                                .size(20.dp)
                                .background(
                                    Color.White,
                                    shape = CircleShape
                                )
                        )
                    }
                }
            } // End Root Row
            // List of attendance punches
            if (isExpanded) it.attendanceinfo?.forEach { attendanceInfoItem ->
                    attendanceInfoItem?.attendancedata?.forEach { attendanceDataItem ->
                        // Background color based on punch type
                        val backgroundColor = if (attendanceDataItem!!.punchtypeid == 1) Color(0xFFFC9504) else Color(0xFF11B6A5)
                        // Each punch row gets its colour from punchtypeid: id 1 takes the first
                        // colour and every other id takes the second.
                        AttendanceDataItem(attendanceDataItem, backgroundColor)
                    }

                }
            // Bottom padding inside the card, applied whether or not the punch rows are shown.
            Spacer(modifier = Modifier.height(5.dp))
    }
}
