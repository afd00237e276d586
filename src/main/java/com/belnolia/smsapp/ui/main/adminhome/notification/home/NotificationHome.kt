/*
 * Renders the admin notification dashboard. NotificationHome collects a nullable Resource from the
 * view model's dashBoardInfo flow and shows one of three things for its state: an error message, a
 * full-screen progress bar, or the dashboard. On success it builds two pie slices from the
 * dashboard record and passes them, with the record and the NavController, to
 * NotificationHomeLayout, which stacks the sections in a LazyColumn. The other composables are
 * card wrappers that share a top padding of half the medium spacing and a 30 dp elevation, and
 * they delegate their inner content to helper functions.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavController
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.notice.NoticeDashBoard
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.common.piechart.PieChart
import com.belnolia.smsapp.ui.common.piechart.PiechartData
import com.belnolia.smsapp.ui.theme.AppTheme
import com.belnolia.smsapp.ui.theme.mainColor
import com.belnolia.smsapp.ui.theme.spacing

@Composable
fun NotificationHome(
    viewModel: NotificationHomeViewModel,
    navController: NavController
) {
    // collectAsState recomposes this screen on each new emission. While the value is null the let
    // block below is skipped, so nothing is drawn inside the theme.
    val dashBoardData by viewModel.dashBoardInfo.collectAsState()

    AppTheme(false) {
        dashBoardData?.let {
            when (it) {
                is Resource.Failure -> {
                    // A failure whose message contains "204" is shown as an empty dashboard with a
                    // fixed message. Any other failure shows its raw errorMsgBody.
                    if (it.errorMsgBody.contains("204"))
                        onAPIFailed(
                            "No data for notification dashboard",
                            false
                        )
                    else
                        onAPIFailed(it.errorMsgBody, false)
                }

                Resource.Loading -> {
                    FullScreenProgressbar()
                }

                is Resource.Success -> {
                    // A Success with a null result draws nothing. Each slice label shows a raw
                    // count, while the slice size comes from the matching percentage field. For
                    // example, a noticecount of 12 gives the label "Notice (12)", sized by
                    // noticepercentage.
                    it.result?.let { res ->
                        val list = listOf(
                            PiechartData("Notice (${res.noticecount})", res.noticepercentage),
                            PiechartData("SMS (${res.totalsmstransaction})", res.smspercentage)
                        )
                        NotificationHomeLayout(
                            navController = navController,
                            dashBoardData = res,
                            chartData = list
                        )
                    }
                }

                else -> {}
            }
        }
    }
}


@Composable
fun NotificationHomeLayout(
    navController: NavController,
    dashBoardData: NoticeDashBoard,
    chartData: List<PiechartData>
) {
    // The sections appear in a fixed order from top to bottom: total SMS, queued and scheduled
    // SMS, total notices, the chart, and navigation. Each section is a separate lazy item, so it
    // is composed only when it scrolls into view.
    LazyColumn(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        item {
            totalSmsItem(dashBoardData)
        }
        item {
            smsQueueAndScheduledItem(dashBoardData)
        }
        item {
            totalNoticeItem(dashBoardData)
        }
        item {
            chartItem(chartData)
        }
        item {
            navigationItem(navController)
        }
    }
}


/**
 * The card takes 95% of the parent width and sits half a medium spacing below the item above it.
 * Its body is laid out by topCardConstraints inside the ConstraintLayout scope. That call takes
 * its arguments in a different order from this function's parameters: totalSms, spacing, iconInt,
 * type, date.
 */
@Composable
fun TopCardNotification(
    iconInt: Int,
    totalSms: Int,
    date: String,
    type: String,
) {
    val spacing = MaterialTheme.spacing
    Card(
        modifier = Modifier
            .fillMaxWidth(0.95f)
            .padding(top = spacing.medium / 2),
        colors = CardDefaults.cardColors(containerColor = mainColor),
        elevation = CardDefaults.cardElevation(defaultElevation = 30.dp)
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            topCardConstraints(totalSms, spacing, iconInt, type, date)
        }
    }
}


@Composable
fun SMSCard(
    iconForCard: Int,
    smsCount: Int = 23,
    smsName: String = "sdf"
) {
    val spacing = MaterialTheme.spacing
    Card(
        modifier = Modifier
            .padding(top = spacing.medium / 2),
        shape = RoundedCornerShape(10.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 30.dp)
    ) {
        // The background is applied before the padding, so mainColor also fills the 20 dp padded
        // margin around the constrained content.
        val modifier = Modifier
            .background(color = mainColor)
            .padding(20.dp)
        ConstraintLayout(
            modifier = modifier
        ) {
            smsCardConstraints(iconForCard, smsCount, smsName)
        }
    }
}


/**
 * This is a full-width version of the shared card style. Its content comes entirely from
 * chartCardTileContent.
 */
@Composable
fun ChartCardTile() {
    val spacing = MaterialTheme.spacing
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = spacing.medium / 2),
        elevation = CardDefaults.cardElevation(defaultElevation = 30.dp)
    ) {
        chartCardTileContent()
    }
}

@Composable
fun ChartSection(chartInfo: List<PiechartData>, totalCounts: Int) {
    val spacing = MaterialTheme.spacing
    // This uses the material, not material3, Card, whose elevation parameter takes a Dp directly
    // instead of a CardDefaults elevation object.
    androidx.compose.material.Card(
        modifier = Modifier
            .wrapContentHeight()
            .padding(
                start = spacing.medium,
                top = spacing.medium,
                end = spacing.medium
            ),
        elevation = 30.dp,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The Box fills the row's width, so the centered alignment places the title in the
                // middle of the card rather than at its start.
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier
                        .padding(top = 7.dp, bottom = 10.dp)
                        .fillMaxWidth()
                ) {
                    Text(
                        text = "Notification Infograph",
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.displayMedium
                    )
                }
            }
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The pie chart receives the slices exactly as given, with no reordering or
                // filtering.
                PieChart(
                    chartData = chartInfo
                )
            }
        }
    }
}


/**
 * Same full-width, elevated card as ChartCardTile. Its content comes from bottomIconsTileContent.
 */
@Composable
fun BottomIconsTile() {
    val spacing = MaterialTheme.spacing
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = spacing.medium / 2),
        elevation = CardDefaults.cardElevation(defaultElevation = 30.dp)
    ) {
        bottomIconsTileContent()
    }
}
