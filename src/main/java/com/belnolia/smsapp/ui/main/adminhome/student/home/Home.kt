/*
 * Renders the student section of the admin home from the view model's dashboard state. HomeScreen
 * branches on the Resource variant: a failure reports an error through onAPIFailed, loading shows
 * a full-screen progress bar, and success turns the DashBoard into two pie slices. On success,
 * ConstraintLayoutHolder stacks three blocks in a scrolling layout: the chart card, the birthday
 * card and the student navigation. Data only flows down through parameters, and navigation goes
 * through the NavController passed into each block.
 */
package com.belnolia.smsapp.ui.main.adminhome.student.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.navigation.NavController
import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.student.DashBoard
import com.belnolia.smsapp.ui.AdminAppScreen
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.piechart.PieChart
import com.belnolia.smsapp.ui.common.piechart.PiechartData
import com.belnolia.smsapp.ui.main.adminhome.dashboard.AdminDashboardStudentNavigation
import com.belnolia.smsapp.ui.theme.AppTheme
import com.belnolia.smsapp.ui.theme.mainColor
import com.belnolia.smsapp.ui.theme.spacing

@Composable
fun HomeScreen(viewModel: StudentHomeViewModel, navController: NavController) {
    // Because collectAsState is called with no initial value, the state is read straight from the
    // view model's state flow, and each new emission recomposes this screen. The value is
    // nullable, so nothing at all is drawn until a non-null value arrives.
    val dashBoardInfo = viewModel.dashBoardInfo.collectAsState()
    AppTheme {
        dashBoardInfo.value?.let {
            when (it) {
                is Resource.Failure -> {
                    // This is a plain substring test on the error body, so any body containing
                    // "204" is treated as the no-data case and reported with the false flag. Every
                    // other failure is labelled with its description and code, for example
                    // "Students(Not Found-404)".
                    if(it.errorMsgBody.contains("204") == true){
                        onAPIFailed("No data for student dashboard", false)
                    }else {
                        onAPIFailed("Students(${it.errorCodeDescription}-${it.errorCode})")
                    }
                }
                Resource.Loading -> {
                    FullScreenProgressbar()
                }
                is Resource.Success -> {
                    // A success with a null result draws nothing. The slice labels carry the raw
                    // counts, such as "Male (30)", while slice sizes come from the separate
                    // percentage fields, so the two can disagree if the server's figures do.
                    it.result?.let { dashBoard ->
                        val chartInfo = listOf(
                            PiechartData("Male (${dashBoard.male})", dashBoard.malepercentage),
                            PiechartData("Female (${dashBoard.female})", dashBoard.femalepercentage)
                        )
                        ConstraintLayoutHolder(navController, chartInfo, dashBoard)
                    }
                }
                else -> {}
            }
        }
    }

}

/**
 * Lays out the dashboard blocks top to bottom with ConstraintLayout. Each block's top is linked to
 * the previous block's bottom, so inserting or reordering a block means relinking its neighbour as
 * well.
 */
@Composable
fun ConstraintLayoutHolder(
    navController: NavController, chartInfo: List<PiechartData>,
    dashBoard: DashBoard
) {
    // verticalScroll gives the layout unbounded height, so fillMaxSize only fills the width here.
    // The height wraps the stacked content, which scrolls when it is taller than the screen.
    ConstraintLayout(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxSize(),
    ) {

        val (refChart, refBirthday, refNavigation,
            refInformation, refLibrary, refVacation,
            refHolidayList) = createRefs()
        MaterialTheme.spacing
        Box(
            modifier = Modifier.constrainAs(refChart)
            {
                // The chart is the head of the vertical chain, pinned to the parent's top and
                // spanning the full width between both parent edges.
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
            }.wrapContentSize(), contentAlignment = Alignment.TopStart
        ) {
            ChartSection(chartInfo,dashBoard.total)
        }
        Box(
            modifier = Modifier.constrainAs(refBirthday)
            {
                // Hangs the birthday card below the chart; fillToConstraints makes it exactly as
                // wide as the parent.
                top.linkTo(refChart.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
            }.wrapContentSize(), contentAlignment = Alignment.TopStart
        ) {
            TodaysBirthday(navController, dashBoard.birthdaycount)
        }
        // The navigation block closes the chain, and its 15dp bottom padding keeps the last item
        // clear of the scroll end.
        Box(
            modifier = Modifier
                .constrainAs(refNavigation)
                {
                    top.linkTo(refBirthday.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                }
                .padding(bottom = 15.dp)
                .wrapContentSize(),
            contentAlignment = Alignment.TopStart
        ) {
            AdminDashboardStudentNavigation(navController)
        }
    }
}

/**
 * Shows a card with a centred title, the pie chart and a pill-shaped total-students field, one per
 * Row, in a top-aligned column.
 */
@Composable
fun ChartSection(chartInfo: List<PiechartData>, totalStudents: Int) {
    val spacing = MaterialTheme.spacing
    // The card has side and top padding but none at the bottom, so the gap between stacked cards
    // comes from the next card's top padding.
    Card(
        modifier = Modifier
            .wrapContentHeight()
            .padding(
                start = spacing.medium,
                top = spacing.medium,
                end = spacing.medium
            ),
        elevation = 30.dp
    ) {

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // fillMaxWidth lets contentAlignment centre the title across the whole card rather
                // than at the row's start.
                Box(
                    modifier = Modifier
                        .padding(
                            top = 7.dp,
                            bottom = 10.dp
                        )
                        .fillMaxWidth(),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = "Student Infograph",
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.displayMedium
                    )
                }
            }
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                PieChart(chartInfo)
            }
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                Box(
                    modifier = Modifier
                        .padding(
                            top = 7.dp,
                            bottom = 15.dp
                        )
                        .fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    // Because the field is both disabled and read-only, it can't take focus or
                    // edits, which is why onValueChange can be a no-op. It spans 60% of the box
                    // width and is centred by the surrounding Box, with a circular border in the
                    // main colour.
                    OutlinedTextField(
                        value = "Total Student - $totalStudents",
                        onValueChange = {
                        },
                        modifier = Modifier
                            .fillMaxWidth(0.6f)
                            .border(
                                2.dp,
                                color = mainColor,
                                CircleShape
                            ),
                        enabled = false,
                        readOnly = true,
                        textStyle = TextStyle(
                            textAlign = TextAlign.Center
                        ),
                        shape = CircleShape,
                    )
                }
            }
        }
    }

}


/**
 * Shows a card headed by a cake icon and today's birthday count. Tapping the icon navigates to the
 * birthday card route through the shared NavController.
 */
@Composable
fun TodaysBirthday(navController: NavController, birthdayCount: Int) {
    val spacing = MaterialTheme.spacing
    Modifier.padding(10.dp)
    Card(
        modifier = Modifier
            .wrapContentHeight()
            .padding(
                start = spacing.medium,
                top = spacing.medium,
                end = spacing.medium
            ),
        elevation = 22.dp
    ) {

        // The inner padding is on the Column, so the icon and text sit spacing.medium inside the
        // card edge.
        Column(
            modifier = Modifier
                .padding(spacing.medium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // Tapping the cake icon opens today's birthday list.
                Image(
                    painter = painterResource(id = R.drawable.baseline_cake_24_blue),
                    contentDescription = stringResource(id = R.string.empty),
                    modifier = Modifier
                        .clickable(
                            onClick = {
                                navController.navigate(AdminAppScreen.TodayHiglight.BirthDayCard.route)
                            }
                        ),
                )
                // weight(1f) gives the label all the row width left after the icon. The two
                // padding calls stack, nudging the text 2dp down and 4dp away from the icon to
                // line it up with the image.
                Text(
                    "Today's Birthday ( $birthdayCount )",
                    modifier = Modifier
                        .weight(1f)
                        .padding(top = 2.dp)
                        .padding(start = 4.dp)
                        .clickable(
                            onClick = {
                            }
                        ),
                    color = MaterialTheme.colorScheme.secondary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }
}
