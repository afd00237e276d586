/*
 * Draws an admin fee report that lists students as paid or unpaid. FeeReportScreen passes straight
 * to FeePaidReport, which reads the view model's feeReport flow as Compose state. It lays out a
 * paid switch, a filter button, a filter summary and the student list in one ConstraintLayout. The
 * filter dialog opens on first composition and again on each filter tap, and confirmed filters are
 * used only to label the summary text. On each recomposition the current Resource is turned into a
 * student list, and when that list is non-empty feeReportCardGroup shows a legend of counts and
 * the cards whose paid flag matches the switch.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report.paidunpaidreport

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavController

import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.student.search.StudentSearchInfoItem
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.common.studentscardview.StudentInfoCard
import com.belnolia.smsapp.ui.common.studentscardview.StudentTopLegendCard
import com.belnolia.smsapp.ui.main.adminhome.fee.report.FeeReportViewModel
import com.belnolia.smsapp.ui.main.adminhome.fee.report.FilterDialog
import com.belnolia.smsapp.ui.main.adminhome.fee.report.FiltersData
import com.belnolia.smsapp.ui.theme.mainColor

/**
 * Entry point for the screen; it adds nothing of its own and passes both arguments to
 * FeePaidReport unchanged.
 */
@Composable
fun FeeReportScreen(viewModel: FeeReportViewModel, navController: NavController) {
        FeePaidReport(viewModel, navController)
}

/**
 * Builds the whole report. Three values survive recomposition: the switch value, whether the
 * dialog is open, and the last confirmed filters. The student list is not remembered; it is
 * rebuilt from the collected resource on each pass.
 */
@Composable
fun FeePaidReport(viewModel: FeeReportViewModel, navController: NavController) {

        // Starts empty on every composition and is filled only in the Success branch below.
        // Loading, Failure and any other state therefore leave it empty, and no card group is
        // drawn.
        var studentFeeReport = ArrayList<StudentSearchInfoItem>()
        // Collecting as state makes the screen recompose whenever the view model emits a new
        // Resource for the report.
        val feeReportCollect = viewModel.feeReport.collectAsState()

        ConstraintLayout(
                modifier = Modifier.fillMaxSize(),
        ) {

                // False by default, so unpaid students are listed until the switch is turned on.
                val isPaid = remember { mutableStateOf(false) }
                // Starts true, so the filter dialog is shown as soon as the screen first appears.
                val isFilterClick = remember { mutableStateOf(true) }

                // Holds the filters from the last confirm. The initial values are runs of spaces,
                // so the summary shows only blank space until a filter is confirmed.
                val filterSelectionData = remember {
                        mutableStateOf(FiltersData(" ", " ", "     ", " ", "      ", " "))
                }

                // There are four anchors: the switch row at top left, the filter row at top right,
                // the summary text between them, and the list under the switch row.
                val (paidSwitchRef,filterRef, classRef, studentList) = createRefs()

                Row(
                        modifier = Modifier.constrainAs(paidSwitchRef) {
                                start.linkTo(parent.start)
                                top.linkTo(parent.top)
                        },
                        verticalAlignment = Alignment.CenterVertically
                ) {
                        Text(
                                modifier = Modifier.padding(start = 5.dp),
                                text = "Paid",
                                color = if (isPaid.value) Color(0xFF008485) else Color.Black
                        )
                        // Only local state changes here, with no view model call. Toggling
                        // re-filters the list that is already loaded rather than requesting it
                        // again.
                        Switch(
                                checked = isPaid.value,
                                onCheckedChange = {
                                        isPaid.value = it
                                },
                                modifier = Modifier.padding(top = 5.dp),
                        )
                }

                Row(modifier = Modifier
                        .constrainAs(filterRef) {
                                end.linkTo(parent.end)
                                top.linkTo(parent.top)
                        }
                        .padding(top = 10.dp)
                        .clickable {
                                viewModel.onFilterClick()
                                isFilterClick.value = true
                        },
                        verticalAlignment = Alignment.CenterVertically
                ) {
                        Icon(painter = painterResource(id = R.drawable.ic_filter_blue_30), contentDescription = "", tint = mainColor)
                        Text(text = "Filter ", modifier = Modifier.padding(top = 5.dp))
                        Icon(
                                Icons.Default.ArrowDropDown,
                                "arrow",
                                modifier = Modifier.padding(top = 5.dp, end = 5.dp),
                        )
                }

                // Only onDismiss clears this flag; onConfirm just records the chosen filters and
                // leaves the flag as it is.
                if (isFilterClick.value) {
                        FilterDialog(
                                viewModel = viewModel,
                                onDismiss = {
                                        viewModel.onDismissDialog()
                                        isFilterClick.value = false
                                },

                                onConfirm = { filters -> filterSelectionData.value = filters },
                                isPaidUnpaidReport = true
                        )

                }

                // Joins the class, section and month names with single spaces. With the initial
                // blank filters the result is only whitespace.
                val filterValue =
                        filterSelectionData.value.selectedClassName + " " + filterSelectionData.value.selectedSectionName + " " + filterSelectionData.value.selectedMonthName

                // Linked to both the switch row's end and the filter row's start, so with the
                // default bias it is centred in the gap between them.
                Text(
                        text = filterValue,
                        style = MaterialTheme.typography.bodySmall,
                        modifier = Modifier.constrainAs(classRef) {
                                top.linkTo(parent.top)
                                start.linkTo(paidSwitchRef.end)
                                end.linkTo(filterRef.start)
                        }
                                .padding(top = 18.dp, end = 9.dp), fontSize = 11.sp, fontWeight = FontWeight.Bold,
                )

                // Anchored only below the switch row; it is not linked to the summary text or the
                // filter row.
                Column(
                        modifier = Modifier.constrainAs(studentList) {
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                                top.linkTo(paidSwitchRef.bottom)
                        }
                                .padding(top = 5.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,

                        ) {

                        feeReportCollect.value.let { feeReportResource ->

                                when (feeReportResource) {

                                        // The progress bar is drawn inside this column, under the
                                        // top controls, while the list stays empty.
                                        Resource.Loading -> FullScreenProgressbar()

                                        is Resource.Success -> {
                                                // Takes the view model's list as it is; splitting by
                                                // paid state happens later in feeReportCardGroup.
                                                studentFeeReport = feeReportResource.result
                                        }

                                        is Resource.Failure -> {
                                                // Kept empty so a failure shows no cards while the
                                                // message below is raised.
                                                studentFeeReport = ArrayList()
                                                // A failure whose body text contains "204" is shown
                                                // as an empty report, not as an error. Any other
                                                // failure shows its description and code as an
                                                // error.
                                                if (feeReportResource.errorMsgBody.contains("204")){
                                                        onAPIFailed(
                                                                callingfrom = "No data for fee report",
                                                                isError = false
                                                        )
                                                }else{
                                                        onAPIFailed(
                                                                callingfrom = "Fee Report(${feeReportResource.errorCodeDescription}-${feeReportResource.errorCode})"
                                                        )
                                                }
                                        }

                                        else -> {}
                                }
                        }

                        // The two checks differ only in the flag passed on. For a non-empty list
                        // exactly one group is drawn: paid students when the switch is on, unpaid
                        // students when it is off.
                        if (isPaid.value && studentFeeReport.isNotEmpty()) {
                                feeReportCardGroup(
                                        studentList = studentFeeReport,
                                        navController = navController,
                                        true
                                )
                        }

                        if (!isPaid.value && studentFeeReport.isNotEmpty()) {

                                feeReportCardGroup(
                                        studentFeeReport,
                                        navController,
                                        false
                                )

                        }
                }

        }

}

/**
 * Lists students of one paid state. The header legend counts the whole list, while the cards below
 * show only matching students. Example: 10 students with 7 paid and isPaid false gives a legend of
 * 10 total, 7 and 3, followed by 3 cards.
 */
@Composable
fun feeReportCardGroup(
        studentList: ArrayList<StudentSearchInfoItem>,
        navController: NavController,
        isPaid: Boolean = false,
) {

        // Leaves 48dp of padding below the last item.
        LazyColumn(
                modifier = Modifier.padding(bottom = 48.dp),
        ) {

                item {
                        // The legend's male and female slots carry the paid and unpaid counts
                        // here, with isFeeWindow set. Both counts come from the full list, not the
                        // filtered one.
                        StudentTopLegendCard(
                                totalCount = studentList.size,
                                maleCount = studentList.filter { it.isfeepaid }.size,
                                femaleCount = studentList.filter { !it.isfeepaid }.size,
                                isFeeWindow = true
                        )
                }

                // Keeps only students whose isfeepaid equals isPaid. If none match, only the
                // legend is shown.
                val studentFilterList = studentList.filter { it.isfeepaid == isPaid }

                items(
                        items = studentFilterList,
                ) {
                        // Each card takes the item's fields one to one. onClick is empty, so a tap
                        // adds no behaviour from this screen, and the card receives navController
                        // directly.
                        StudentInfoCard(
                                admissionType = it.admissiontypename,
                                studentDBuid = it.webappid,
                                classid = it.classid,
                                classname = it.classname,
                                sectionid = it.sectionid,
                                sectionName = it.sectionname,
                                name = it.searchdata,
                                fathername = it.fathername,
                                schoolAdmissionNo = it.admissionno,
                                contactNo = it.mobile,
                                gender = it.gender,
                                imageURL = it.picurl,
                                navController = navController,
                                ews = it.ews,
                                rte = it.rte,
                                pwd = it.pwd,
                                staffward = it.staffward,
                                singlegirlchild = it.singlegirlchild,
                                rollNo = it.studentrollno,
                                feeAccountNo = it.offlinefeebookaccountno,
                                secondchild = it.secondchild,
                                thirdchild = it.thirdchild,
                                transportopted = it.transportopted,
                                nonattending = it.nonattending,
                                onClick = {},
                                isNewAdmission = it.isnewadmission,
                        )
                }

                item {

                }

        }

}
