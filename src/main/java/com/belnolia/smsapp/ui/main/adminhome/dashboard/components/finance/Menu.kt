/*
 * Builds the fee and report section of the admin dashboard as Compose UI, with each tappable card
 * sending the shared NavController to a fixed route. AdminDashboardFeeAndReport puts a title above
 * a row that holds FeeComponentCard on the left and ReportComponentCard on the right. The fee side
 * stacks two MenuCardHalfScreen entries. The report side lays out four ReportSubComponentCard
 * tiles as a two-by-two grid. Nothing is remembered between recompositions; each click just calls
 * navigate with a route taken from AdminAppScreen.
 */
package com.belnolia.smsapp.ui.main.adminhome.dashboard.components.finance

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.belnolia.smsapp.R
import com.belnolia.smsapp.ui.AdminAppScreen
import com.belnolia.smsapp.ui.common.dashboard.MenuCardHalfScreen
import com.belnolia.smsapp.ui.theme.MainColor

/**
 * Entry point for the section; the caller passes in the NavController, and it is handed down
 * unchanged to both child cards.
 */
@Composable
fun AdminDashboardFeeAndReport(navController: NavController) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(5.dp)
    ) {
        Text(
            text = "Fee & Report",
            modifier = Modifier.padding(start = 5.dp),
            fontWeight = FontWeight.ExtraBold,
            style = MaterialTheme.typography.titleSmall
        )
        Spacer(modifier = Modifier.height(5.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(0.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The Row first gives the 3dp spacer its fixed width and then divides what is left
            // 0.55 to 0.45 by weight; for example, a 303dp row leaves 300dp, so the fee card gets
            // 165dp and the report card 135dp.
            FeeComponentCard(
                modifier = Modifier.weight(0.55f),
                navController = navController
            )
            Spacer(modifier = Modifier.width(3.dp))
            ReportComponentCard(
                modifier = Modifier.weight(0.45f),
                navController = navController
            )
        }

    }

}

/**
 * Arranges the four report tiles in two rows of two, and each tile navigates to a different
 * FeeReport route.
 */
@Composable
fun ReportComponentCard(
    modifier: Modifier = Modifier,
    navController: NavController
) {
    // The modifier passed in carries the parent's weight, so fillMaxWidth fills only that weighted
    // share and not the whole screen width.
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row (
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Both tiles use the same weight, and weights are relative, so the 0.9 total does not
            // matter; after the 5dp spacer the width splits evenly, for example 135dp minus 5
            // gives 65dp per tile.
            ReportSubComponentCard(
                modifier = Modifier.weight(0.45f),
                icon = R.drawable.ic_analytics,
                label = "PU Report",
                onClick = { navController.navigate(AdminAppScreen.FeeReport.Home.route) }
            )
            Spacer(modifier = Modifier.width(5.dp))
            ReportSubComponentCard(
                modifier = Modifier.weight(0.45f),
                icon = R.drawable.bars_icon,
                label = "BA Report",
                onClick = { navController.navigate(AdminAppScreen.FeeReport.AdminFeeTransactionBAReport.route) }
            )
        }

        Spacer(modifier = Modifier.height(5.dp))

        // The second row copies the first row's layout so the grid columns line up.
        Row (
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            ReportSubComponentCard(
                modifier = Modifier.weight(0.45f),
                icon = R.drawable.ic_money_50_blue,
                label = "CA Report",
                onClick = { navController.navigate(AdminAppScreen.FeeReport.AdminFeeTransactionReport.route) }
            )
            Spacer(modifier = Modifier.width(5.dp))
            ReportSubComponentCard(
                modifier = Modifier.weight(0.45f),
                icon = R.drawable.ic_payment_24_blue,
                label = "DA Report",
                onClick = { navController.navigate(AdminAppScreen.FeeReport.AdminFeeTransactionDAReport.route) }
            )
        }
    }
}


/**
 * The modifier argument styles the Card itself, while imgModifier reaches only the icon. Card
 * content is laid out as a column, which is why the children can call align.
 */
@Composable
fun ReportSubComponentCard(
    imgModifier: Modifier = Modifier,
    modifier: Modifier = Modifier,
    icon: Int,
    label: String,
    onClick: () -> Unit
) {
    // The fixed 60dp height has to hold the 40dp icon plus the label, whose line height is 12sp.
    // Applying clickable after height makes the whole card surface the tap target.
    Card(
        modifier = modifier
            .height(60.dp)
            .clickable { onClick() },
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp),
        ) {

        // The label doubles as the icon's contentDescription, so accessibility services read the
        // same text that is shown.
        Icon(
            painter = painterResource(id = icon),
            contentDescription = label,
            modifier = imgModifier
                .size(40.dp)
                .align(Alignment.CenterHorizontally),
            tint = MainColor
        )
        Text(
            text = label,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            fontSize = 10.sp,
            textAlign = TextAlign.Center,
            lineHeight = 12.sp,
            style = MaterialTheme.typography.titleSmall
        )
    }
}


@Composable
fun FeeComponentCard(modifier: Modifier = Modifier, navController: NavController) {
    // The caller's modifier, which carries the 0.55 weight, is applied to this outer column and
    // not to the cards.
    Column (
        modifier = modifier
    ) {
        Column(modifier = Modifier.padding(2.dp)) {
            // Scan and Pay Card
            MenuCardHalfScreen(
                modifier = Modifier.scale(1.3f),
                label = "Scan and Pay",
                statement = "Scan QR Code and Pay Instantly",
                icon = R.drawable.img_scan_pay,
                onClick = {
                    navController.navigate(AdminAppScreen.StudentFeeProfile.Collect.route)
                }
            )
            Spacer(modifier = Modifier.height(5.dp))
            // This second card has no scale, so it draws at its measured size.
            MenuCardHalfScreen(
                label = "Pay Search",
                statement = "Search Payment info by Receipt No.",
                icon = R.drawable.img_pay_search,
                onClick = {
                    navController.navigate(AdminAppScreen.StudentFeeProfile.SearchFeeReceipt.route)
                }
            )
        }
    }
}
