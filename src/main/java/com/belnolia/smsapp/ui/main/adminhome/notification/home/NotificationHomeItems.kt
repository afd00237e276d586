/*
 * Supplies the pieces of the admin notification dashboard as separate composables: count cards fed
 * from a NoticeDashBoard, a chart section, a grid of shortcuts and decorative tiles. The card
 * items pass their numbers on to TopCardNotification and SMSCard. topCardConstraints and
 * smsCardConstraints are ConstraintLayoutScope extensions, so they can only be called inside a
 * ConstraintLayout body, where createRefs and constrainAs exist. The items sized with
 * fillMaxWidth(0.95f) all get the same width, so they line up when stacked.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.navigation.NavController
import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.models.notice.NoticeDashBoard
import com.belnolia.smsapp.ui.AdminAppScreen
import com.belnolia.smsapp.ui.common.dashboard.GroupMenuIcon
import com.belnolia.smsapp.ui.common.piechart.PiechartData
import com.belnolia.smsapp.ui.theme.Spacing
import com.belnolia.smsapp.ui.theme.mainColor
import com.belnolia.smsapp.ui.utils.getLongToDate

// Total SMS card with today's date
@Composable
fun totalSmsItem(dashBoardData: NoticeDashBoard) {
    // The date is produced from the pattern alone at each composition; dashBoardData supplies only
    // the count.
    TopCardNotification(
        iconInt = R.drawable.total_sms_icon,
        totalSms = dashBoardData.totalsmstransaction,
        date = getLongToDate("dd MMM yyyy"),
        type = "Total SMS"
    )
}

// SMS waiting in the queue and SMS scheduled for later, side by side
@Composable
fun smsQueueAndScheduledItem(dashBoardData: NoticeDashBoard) {
    // Weights 0.48 + 0.04 + 0.48 add up to 1, so on a 400dp row each card gets 192dp and the gap
    // 16dp. SpaceBetween is then left with no free space to spread.
    Row(
        modifier = Modifier.fillMaxWidth(0.95f),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Column(modifier = Modifier.weight(0.48f)) {
            SMSCard(
                iconForCard = R.drawable.sms_queue_icon,
                smsCount = dashBoardData.smstransinqueue,
                smsName = "SMS In Queue"
            )
        }
        Spacer(modifier = Modifier.weight(0.04f))
        Column(modifier = Modifier.weight(0.48f)) {
            SMSCard(
                iconForCard = R.drawable.scheduled_sms_icon,
                smsCount = dashBoardData.smstransscheduled,
                smsName = "Scheduled SMS"
            )
        }
    }
}

// Notice count card
@Composable
fun totalNoticeItem(dashBoardData: NoticeDashBoard) {
    // Uses the same card as totalSmsItem; the notice count travels through the parameter named
    // totalSms.
    TopCardNotification(
        iconInt = R.drawable.noticeboard,
        totalSms = dashBoardData.noticecount,
        date = getLongToDate("dd MMM yyyy"),
        type = "Total Notice"
    )
}

@Composable
fun chartItem(chartData: List<PiechartData>) {
    Column(modifier = Modifier.fillMaxWidth(0.95f)) {
        // totalCounts is the number of chart entries: 3 for three slices, and 0 for an empty list.
        ChartSection(chartInfo = chartData, totalCounts = chartData.size)
    }
}

// Links to the notice, SMS and history screens
@Composable
fun navigationItem(navController: NavController) {
    // Holds two rows of three shortcuts. Each icon has weight 0.25, and because weights are shared
    // out relatively, the three take equal thirds of the padded row.
    Card(
        modifier = Modifier
            .fillMaxWidth(0.95f)
            .padding(top = 8.dp, bottom = 15.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top
        ) {
            // These shortcuts call navigate with default options, so each tap pushes a new entry
            // even if that screen is already on top.
            GroupMenuIcon(
                modifier = Modifier.weight(0.25f),
                icon = R.drawable.ic_notice,
                label = "Notice\nCircular"
            ) { navController.navigate(AdminAppScreen.SimpleNotice.Home.route) }
            GroupMenuIcon(
                modifier = Modifier.weight(0.25f),
                icon = R.drawable.ic_mic,
                label = "Audio\nannouncement"
            ) { navController.navigate(AdminAppScreen.AudioNotice.Home.route) }
            GroupMenuIcon(
                modifier = Modifier.weight(0.25f),
                icon = R.drawable.ic_sms,
                label = "Send\nSMS"
            ) { navController.navigate(AdminAppScreen.SendSMS.Home.route) }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top
        ) {
            GroupMenuIcon(
                modifier = Modifier.weight(0.25f),
                icon = R.drawable.ic_sms_template_blue,
                label = "SMS\nTemplate"
            ) { navController.navigate(AdminAppScreen.SMSTemplate.Template.route) }
            GroupMenuIcon(
                modifier = Modifier.weight(0.25f),
                icon = R.drawable.ic_sms_report_blue,
                label = "SMS\nReport"
            ) { navController.navigate(AdminAppScreen.SMSReport.Report.route) }
            // Goes to the same route as the top bar bell, but without launchSingleTop and without
            // resetting the unread count.
            GroupMenuIcon(
                modifier = Modifier.weight(0.25f),
                icon = R.drawable.ic_history,
                label = "Notification\nHistory"
            ) { navController.navigate(AdminAppScreen.NotificationHome.NotificationHistory.route) }
        }
    }
}

// Icon at the start, the count and its type beside it, the date at the top end
@Composable
fun ConstraintLayoutScope.topCardConstraints(
    totalSms: Int,
    spacing: Spacing,
    iconInt: Int,
    type: String,
    date: String
) {
    // Destructuring createRefs gives one reference per child; adding another child needs another
    // name here.
    val (refIcon, refCount, refType, refDate) = createRefs()
    Icon(
        painter = painterResource(id = iconInt),
        contentDescription = "",
        modifier = Modifier
            .constrainAs(refIcon) {
                start.linkTo(parent.start, margin = spacing.medium)
                top.linkTo(parent.top, margin = spacing.medium)
                // Linking both top and bottom centres the icon vertically between the medium
                // margins.
                bottom.linkTo(parent.bottom, margin = spacing.medium)
            }
            .size(48.dp),
        tint = Color.White
    )
    Text(
        text = totalSms.toString(),
        modifier = Modifier.constrainAs(refCount) {
            start.linkTo(refIcon.end, margin = spacing.medium)
            // Aligning to the icon's top, not the parent's, keeps the count level with the icon
            // wherever the icon sits.
            top.linkTo(refIcon.top)
        },
        color = Color.White,
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold
    )
    Text(
        text = type,
        modifier = Modifier.constrainAs(refType) {
            start.linkTo(refCount.start)
            // Sharing refCount's start keeps the count and its type left-aligned as one block.
            top.linkTo(refCount.bottom)
        },
        color = Color.White,
        style = MaterialTheme.typography.titleSmall
    )
    Text(
        text = date,
        modifier = Modifier.constrainAs(refDate) {
            end.linkTo(parent.end, margin = spacing.medium)
            // The date is placed against the parent alone, independent of the icon and the count.
            top.linkTo(parent.top, margin = spacing.small)
        },
        color = Color.White,
        style = MaterialTheme.typography.bodySmall
    )
}

// Icon on top, then the count, then the name, centred in the card
@Composable
fun ConstraintLayoutScope.smsCardConstraints(iconForCard: Int, smsCount: Int, smsName: String) {
    val (refIcon, refCount, refName) = createRefs()
    Icon(
        painter = painterResource(id = iconForCard),
        contentDescription = "",
        modifier = Modifier
            .constrainAs(refIcon) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                // Linking start and end to the parent centres each child horizontally, and the
                // three children stack from top to bottom.
                end.linkTo(parent.end)
            }
            .size(40.dp),
        tint = Color.White
    )
    Text(
        text = smsCount.toString(),
        modifier = Modifier.constrainAs(refCount) {
            // A 5dp margin separates the icon and the count; the name sits directly under the
            // count with no margin.
            top.linkTo(refIcon.bottom, margin = 5.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        },
        color = Color.White,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold
    )
    // TextAlign.Center keeps a wrapped name centred within its own width.
    Text(
        text = smsName,
        modifier = Modifier.constrainAs(refName) {
            top.linkTo(refCount.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        },
        color = Color.White,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.titleSmall
    )
}

@Composable
fun chartCardTileContent() {
    // This fixed heading fills the full width, so TextAlign.Center centres it across the card.
    Text(
        text = "Notification Infograph",
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 7.dp, bottom = 10.dp),
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = 15.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center
    )
}

@Composable
fun bottomIconsTileContent() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icons carry no click handlers, so this tile is for display only.
        listOf(
            R.drawable.ic_notice,
            R.drawable.ic_mic,
            R.drawable.ic_sms,
            R.drawable.ic_sms_template_blue,
            R.drawable.ic_sms_report_blue
        ).forEach { icon ->
            Icon(
                painter = painterResource(id = icon),
                contentDescription = "",
                modifier = Modifier.scale(1.2f),
                tint = mainColor
            )
            // Every icon, including the last, is followed by a spacer, so the Row has ten children
            // and SpaceAround spreads the leftover width around all ten.
            Spacer(modifier = Modifier.width(5.dp))
        }
    }
}
