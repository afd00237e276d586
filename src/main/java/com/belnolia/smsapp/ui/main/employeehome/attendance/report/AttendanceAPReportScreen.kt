/*
 * Shows an attendance report built from the view model's apReports state: a full-screen spinner
 * while loading, an error message on failure, or a dated header above a lazy list of employee
 * cards on success. Tapping the calendar card opens DateFilterDialog. Confirming a date stores it
 * as the header text and asks the view model for that date's reports, and the new state drives the
 * next recomposition. EmpAttendanceReportItem draws one employee with an overlapping round photo
 * and a row per punch. AttendanceDataItem draws each row with a strip coloured by punch type, and
 * AttendanceDataItemOld lays out a punch in a different style.
 */
package com.belnolia.smsapp.ui.main.employeehome.attendance.report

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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.attendance.report.AttendanceAPReportInfoItem
import com.belnolia.smsapp.data.models.attendance.report.Attendancedata
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.main.employeehome.attendance.AttendanceViewModel
import com.belnolia.smsapp.ui.theme.AppTheme

/**
 * Screen entry point. Each branch of the when below is redrawn whenever apReports emits a new
 * value, including emissions caused by the date filter's own request.
 */
@Composable
fun AttendanceAPReportScreen(
    viewModel: AttendanceViewModel,
    navController: NavController
) {
    AppTheme {
        // Whether the date dialog is composed. The calendar card sets it to true and only the
        // dialog's onDismiss sets it back to false.
        val openDatePicker = remember { mutableStateOf(false) }
        // Remembered above the when rather than inside the Success branch, so the chosen date
        // survives the Loading state that a new request passes through. Inside the branch it would
        // be forgotten each time Success left composition, and the header would reset to "Today's
        // Report".
        val filterDate = remember { mutableStateOf("") }
        // collectAsState subscribes to the view model flow. The value can be null, Loading,
        // Failure or Success, and each has its own branch.
        when (val apReports = viewModel.apReports.collectAsState().value) {
            is Resource.Loading -> {
                FullScreenProgressbar()
            }

            is Resource.Failure -> {
                // This is a substring test, so any error body containing the characters 204 is
                // shown as "No data found" instead of the raw message.
                if (apReports.errorMsgBody.contains("204")) {
                    onAPIFailed("No data found", false)
                } else {
                    onAPIFailed(apReports.errorMsgBody)
                }
            }

            is Resource.Success -> {
                // The header row sits above the list. The list fills the remaining height under
                // fillMaxSize.
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(5.dp)
                            .padding(bottom = 5.dp)
                            .padding(horizontal = 10.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The header shows the date exactly as picked in the dialog; an empty
                        // value falls back to "Today's Report".
                        Text(
                            text = if (filterDate.value.isNotEmpty()) filterDate.value else "Today's Report",
                            modifier = Modifier.padding(top = 5.dp),
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.titleSmall
                        )
                        // A 30dp bordered card that acts as the calendar button. Its click only
                        // raises the dialog flag and does not request any data.
                        Card(
                            modifier = Modifier
                                .size(30.dp)
                                .clickable { openDatePicker.value = true },
                            shape = RoundedCornerShape(5.dp),
                            colors = CardDefaults.cardColors(containerColor = Color.White),
                            elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
                            border = BorderStroke(0.1.dp, Color.Gray)
                        ) {
                            Icon(
                                imageVector = Icons.Default.DateRange,
                                contentDescription = "",
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(5.dp)
                            )
                        }
                    }
                    // The dialog exists in composition only while the flag is true. Closing it
                    // disposes the dialog, together with the state remembered inside it.
                    if (openDatePicker.value) {
                        // Confirming stores the picked date as the header label and requests the
                        // report for that same string.
                        DateFilterDialog(
                            onConfirm = {
                                filterDate.value = it
                                viewModel.getAttendanceAPReports(it, 0)
                            },
                            onDismiss = { openDatePicker.value = false }
                        )
                    }

                    // AttendanceReportListContent receives the whole Success resource and returns
                    // the LazyListScope block that builds the rows.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        content = AttendanceReportListContent(apReports)
                    )
                }
            }

            // A null state draws nothing under the theme.
            null -> {}
        }
    }
}

/**
 * Draws one employee as a Box with two overlaid cards. The info card starts 30dp down and pads its
 * content a further 70dp, so the text begins about 100dp from the top. That matches the bottom
 * edge of the 100dp round photo aligned TopCenter, so the photo overlaps the card's top without
 * covering the name.
 */
@Composable
fun EmpAttendanceReportItem(report: AttendanceAPReportInfoItem) {
    Box {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp)
                .padding(top = 30.dp, bottom = 10.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
            border = BorderStroke(0.1.dp, Color.Gray)
        ) {
            Column(modifier = Modifier
                .fillMaxWidth()
                .padding(top = 70.dp)
                .padding(5.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                // Null name parts become empty strings but both spaces are always kept. For
                // example, firstname "A", a null middlename and lastname "B" give "A  B", with two
                // spaces in the middle.
                val name = (report.firstname ?: "") + " " + (report.middlename ?: "") + " " + (report.lastname ?: "")
                Spacer(modifier = Modifier.height(10.dp))
                Text(text = name, style = MaterialTheme.typography.titleSmall)
                Text(
                    text = report.mobile ?: "",
                    color = Color.Gray,
                    style = MaterialTheme.typography.bodySmall
                )
                Spacer(modifier = Modifier.height(10.dp))
                // The nested loops flatten every attendanceinfo entry's attendancedata list into
                // one column of rows. A null entry or a null inner list is skipped through the
                // safe calls.
                report.attendanceinfo?.forEach {
                    it?.attendancedata?.forEach {
                        // A punchtypeid of 1 gets the first colour and any other id, including
                        // null, gets the second. The colour fills only the row's side strip.
                        AttendanceDataItem(
                            it!!, color = if (it.punchtypeid == 1) Color(0xFFFC9504) else Color(
                                0xFF11B6A5
                            )
                        )
                    }
                }
            }
        }
        // Drawn after the info card, so the photo is painted on top of it. CircleShape clips the
        // content into a 100dp circle.
        Card(
            modifier = Modifier
                .size(100.dp)
                .align(Alignment.TopCenter),
            border = BorderStroke(0.5.dp, Color.Gray),
            shape = CircleShape
        ) {
            // Coil loads the image from the profilepic model. ContentScale.Crop fills the circle
            // without leaving gaps.
            AsyncImage(
                model = report.profilepic,
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }
    }
}

/**
 * One punch row. The coloured strip, icon and punch time sit on the left, and the punch type name
 * is pushed to the right edge by SpaceBetween. Null fields display as empty text.
 */
@Composable
fun AttendanceDataItem(data: Attendancedata, color: Color) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 5.dp)
            .padding(bottom = 5.dp),
        shape = RectangleShape,
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                // A 5dp by 35dp strip painted in the caller's colour. Its 35dp height also sets
                // the row height.
                Spacer(modifier = Modifier
                    .width(5.dp)
                    .height(35.dp)
                    .background(color))
                Icon(
                    imageVector = Icons.Default.DateRange,
                    contentDescription = "",
                    modifier = Modifier
                        .padding(horizontal = 5.dp)
                        .size(16.dp),
                )
                Text(
                    text = data.punchat ?: "",
                    style = MaterialTheme.typography.bodySmall
                )
            }
            Text(
                text = data.punchtypename ?: "",
                modifier = Modifier.padding(end = 5.dp),
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

/**
 * Another punch layout. Here the side strip is always one fixed colour, and the color argument
 * only tints the icon and the time text.
 */
@Composable
fun AttendanceDataItemOld(item: Attendancedata, color: Color) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp)
            .padding(bottom = 5.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(
                modifier = Modifier
                    .height(50.dp)
                    .width(5.dp)
                    .background(Color(0xFF11B6A5))
            )
            Spacer(modifier = Modifier.width(10.dp))

            // The punch type name sits above a row with the icon and the time.
            Column() {
                Text(
                    text = item.punchtypename ?: "",
                    style = MaterialTheme.typography.titleSmall
                )
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Icon(
                        imageVector = Icons.Default.DateRange,
                        contentDescription = "",
                        modifier = Modifier.size(16.dp),
                        tint = color
                    )
                    Spacer(modifier = Modifier.width(5.dp))
                    // toString is called on punchat directly, so a null value is displayed as the
                    // text "null" rather than as empty text.
                    Text(
                        text = item.punchat.toString(),
                        modifier = Modifier.padding(top = 1.dp),
                        color = color,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }
    }
}

/**
 * Hosts the date picker in a dialog. Back presses and outside taps reach onDismiss through
 * onDismissRequest. With usePlatformDefaultWidth set to false, the card can stretch to the full
 * window width minus its 20dp padding.
 */
@Composable
fun DateFilterDialog(onConfirm: (String) -> Unit, onDismiss: () -> Unit) {
    Dialog(
        onDismissRequest = { onDismiss() },
        properties = DialogProperties(usePlatformDefaultWidth = false),
        content = {
            // Remembered inside the dialog content, so each time the dialog opens no date is set.
            val selectedDate = remember { mutableStateOf("") }
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White)
            ) {
                // The picker's Set Date hands the date to onConfirm and then closes the dialog.
                with(DateFilterDialogContent(selectedDate, onConfirm, onDismiss)) {
                    // Content is called on the object returned by DateFilterDialogContent, which
                    // holds the selected date state and both callbacks.
                    Content()
                }
            }
        }
    )
}
