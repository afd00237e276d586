/*
 * Provides the pieces of the student management screen. They are a donut summary of the suspended
 * and exited counts, two selectable count cards whose click handlers load a list and set the
 * shared selection, and LazyListScope extensions that draw a loaded list with action buttons.
 * selection is a MutableState<Int> owned by the caller, where 1 marks suspended and 2 marks
 * exited. The card contents read it to switch their text to white when selected. Each list row
 * keeps its own confirmation flags. Confirming runs ReEnrollStudentAction or ExitStudentAction,
 * which send status "2" or "4" through manageAdmissionStatus.
 */
package com.belnolia.smsapp.ui.main.adminhome.student.manage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.admindashboard.Studentanalytic
import com.belnolia.smsapp.data.models.student.StudentInfo
import com.belnolia.smsapp.ui.common.ManageStudentStatusConfirmationDialog
import com.belnolia.smsapp.ui.common.dashboard.DonutChart
import com.belnolia.smsapp.ui.main.studenthome.dashboard.fee.CountIndicatorCard
import com.belnolia.smsapp.ui.theme.mainColor
import com.belnolia.smsapp.ui.theme.poppins

/**
 * Donut of the suspended and exited counts with one indicator for each. Also shown on the
 * employee management screen with the employee counts.
 */
@Composable
fun StudentManageTopCard(suspend: Int, exit: Int) {
    // Entry 0 is "Suspended" and entry 1 "Exited", each colour paired with its count.
    val charts = listOf(
        Pair(Color(0xFFFFE082), suspend.toFloat()),
        Pair(Color(0xFFEF9A9A), exit.toFloat()),
    )
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(5.dp),
        colors = CardDefaults.cardColors(Color.White),
        elevation = CardDefaults.cardElevation(4.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(160.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Colours and values are split out of the same charts list, so index i of colorsList
            // always belongs with index i of dataList.
            DonutChart(
                modifier = Modifier
                    .size(140.dp)
                    .padding(5.dp),
                colorsList = charts.map { it.first },
                dataList = charts.map { it.second },
                bgColor = Color.Black,
                donutWidth = 35.dp,
                centerText = "Total"
            )
            Spacer(modifier = Modifier.width(10.dp))
            Column(verticalArrangement = Arrangement.Center) {
                // Labels come from the index: index 0 is labelled "Suspended" and every later
                // index "Exited". The count is passed as the chart's float value.
                charts.forEachIndexed { index, chart ->
                    CountIndicatorCard(chart.first, if (index == 0) "Suspended" else "Exited", count = chart.second)
                }
            }
        }
    }
}

/**
 * Shows the suspended list (selection 1) and reloads it.
 */
fun studentManageFirstCardClick(viewModel: StudentManageViewModel, selection: MutableState<Int>) {
    viewModel.suspendStudentsDetails()
    // studentManageFirstCardContent compares selection with 1 to decide whether the suspended card
    // is drawn as selected.
    selection.value = 1
}

/**
 * Shows the exited list (selection 2) and loads it; the exited list is not loaded on start.
 */
fun studentManageSecondCardClick(viewModel: StudentManageViewModel, selection: MutableState<Int>) {
    viewModel.exitedStudentsDetails()
    selection.value = 2
}

@Composable
fun studentManageFirstCardContent(selection: MutableState<Int>, state: Resource.Success<Studentanalytic>) {
    // The count is looked up in the analytics filterlist by lowercased name. "Suspended" matches,
    // but "Suspended Students" does not, and when no entry matches the card shows 0.
    StudentManageCardContent(
        label = "Suspended Students",
        count = state.result.filterlist.firstOrNull { it.name.lowercase() == "suspended" }?.count ?: 0,
        isSelected = selection.value == 1
    )
}

@Composable
fun studentManageSecondCardContent(selection: MutableState<Int>, state: Resource.Success<Studentanalytic>) {
    // Same lookup with "exited"; a missing entry shows 0, and the card counts as selected when
    // selection is 2.
    StudentManageCardContent(
        label = "Exited Students",
        count = state.result.filterlist.firstOrNull { it.name.lowercase() == "exited" }?.count ?: 0,
        isSelected = selection.value == 2
    )
}

@Composable
private fun StudentManageCardContent(label: String, count: Int, isSelected: Boolean) {
    // isSelected only changes text colours: white when selected, otherwise a black label and a
    // mainColor count. No background is drawn here.
    Column(
        Modifier
            .padding(horizontal = 15.dp, vertical = 10.dp)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = label,
            color = if (isSelected) Color.White else Color.Black,
            fontWeight = FontWeight.SemiBold,
            fontFamily = poppins,
            fontSize = 16.sp,
            lineHeight = 16.sp,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            text = "$count",
            color = if (isSelected) Color.White else mainColor,
            fontFamily = poppins,
            fontSize = 28.sp,
            lineHeight = 25.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

/**
 * Suspended students: each can be enrolled again (status 2) or exited (status 4).
 */
fun LazyListScope.suspendedListItems(
    state: Resource.Success<List<StudentInfo>>,
    viewModel: StudentManageViewModel,
    navController: NavController
) {
    // One StudentManageItem is drawn for each student in the result. isExited = false gives each
    // row an Exit button.
    items(state.result) { item ->
        StudentManageItem(item, viewModel, navController, isExited = false)
    }
}

/**
 * Exited students: each can be enrolled again (status 2) or have its exit documents generated.
 */
fun LazyListScope.exitedListItems(
    state: Resource.Success<List<StudentInfo>>,
    viewModel: StudentManageViewModel,
    navController: NavController
) {
    // isExited = true puts an Exit Docs button, which goes through NavigateToExitDocsAction, in
    // place of the Exit button.
    items(state.result) { item ->
        StudentManageItem(item, viewModel, navController, isExited = true)
    }
}

@Composable
private fun StudentManageItem(
    item: StudentInfo,
    viewModel: StudentManageViewModel,
    navController: NavController,
    isExited: Boolean
) {
    // Each row has its own two dialog flags. They are remembered, so an open dialog stays open
    // across recomposition.
    val isEnrollConfirm = remember { mutableStateOf(false) }
    val isExitConfirm = remember { mutableStateOf(false) }
    val details = item.studentdetails

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 5.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Row(
            modifier = Modifier.padding(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // StudentPhotoContent(item) returns a lambda that is invoked here with this Column's
            // scope as its receiver.
            Column { StudentPhotoContent(item)(this) }
            Spacer(modifier = Modifier.width(10.dp))
            Column(modifier = Modifier.weight(1f)) {
                // The three name parts are joined with single spaces, so an empty middle name
                // leaves two spaces between the first and last names.
                Text(
                    text = "${details.firstname} ${details.middlename} ${details.lastname}",
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = "( ${details.classname}-${details.section} )",
                    style = MaterialTheme.typography.bodyMedium
                )
                Text(
                    text = "Adm. No : ${item.admissionnumber}",
                    style = MaterialTheme.typography.bodySmall
                )
                Row(horizontalArrangement = Arrangement.spacedBy(5.dp)) {
                    // Enroll only raises the confirmation flag; the status change is sent from the
                    // dialog's onConfirm.
                    OutlinedButton(onClick = ShowEnrollConfirmAction(isEnrollConfirm)) {
                        Text(text = "Enroll", color = mainColor)
                    }
                    if (isExited) {
                        OutlinedButton(onClick = NavigateToExitDocsAction(navController, item)) {
                            Text(text = "Exit Docs", color = mainColor)
                        }
                    } else {
                        // Exit also only raises a flag; its dialog is the one drawn with isDelete
                        // = true.
                        OutlinedButton(onClick = ShowExitConfirmAction(isExitConfirm)) {
                            Text(text = "Exit", color = Color.Red)
                        }
                    }
                }
            }
        }
    }

    // Dialogs are drawn after the Card, outside it, and only while their flag is true. Confirming
    // sends status "2" and then clears the flag. Dismissing is handled by HideEnrollConfirmAction
    // with the same flag.
    if (isEnrollConfirm.value) {
        ManageStudentStatusConfirmationDialog(
            message = "Do you want to enroll ${details.firstname} again ?",
            isDelete = false,
            onDismiss = HideEnrollConfirmAction(isEnrollConfirm),
            onConfirm = {
                ReEnrollStudentAction(viewModel, item)()
                isEnrollConfirm.value = false
            }
        )
    }
    // Confirming the exit dialog sends status "4" through ExitStudentAction and then closes it.
    // The message shows only the first name.
    if (isExitConfirm.value) {
        ManageStudentStatusConfirmationDialog(
            message = "Do you want to exit ${details.firstname} ?",
            isDelete = true,
            onDismiss = HideExitConfirmAction(isExitConfirm),
            onConfirm = {
                ExitStudentAction(viewModel, item)()
                isExitConfirm.value = false
            }
        )
    }
}
