/*
 * Shows a read-only summary of fee settings, driven by the loading state that a view model
 * exposes. feeSettingsScreen collects the view model's feeSettingsInfo flow and picks one of three
 * outcomes: a progress bar while loading, an error message on failure, or FeeSettingsEntry with
 * the loaded FeeSettings. FeeSettingsEntry stacks a header and up to four cards in a vertically
 * scrolling ConstraintLayout, with each row pinned below the one before it. Each card comes from
 * CardFeeSettings, which shows a title, a status line and one CardItemRow for each SettingsCard
 * title/status pair.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.feesettings.masterconfig

import android.annotation.SuppressLint
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavController
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.fee.FeeSettings
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.theme.AppTheme
import com.belnolia.smsapp.ui.theme.spacing

@SuppressLint("SuspiciousIndentation")
@Composable
fun feeSettingsScreen(
    viewModel: FeeConfigViewModel,
    navController: NavController
) {
    AppTheme {
        val context = LocalContext.current
        // collectAsState recomposes this block whenever the flow emits. A null value matches no
        // branch, so the screen stays blank until the first state arrives.
        val feeSettingsInfo = viewModel.feeSettingsInfo.collectAsState().value
        if(feeSettingsInfo != null){
            when(feeSettingsInfo){
                is Resource.Failure ->{
                 // The check is a substring test on errorMsgBody. Any body containing "204" is
                 // treated as "no data" and reported with false as the second argument, while
                 // other failures use the default form of onAPIFailed.
                 if (feeSettingsInfo.errorMsgBody.contains("204")) {
                    onAPIFailed("No data for fee settings", false)
                } else {
                    // The message is built by concatenation. For example, errorCodeDescription
                    // "Not Found" with errorCode 404 gives "Fee Settings(Not Found-404)".
                    onAPIFailed(
                        "Fee " +
                                "Settings${"(" + feeSettingsInfo.errorCodeDescription + "-" + feeSettingsInfo.errorCode + ")"}"
                    )
                }
                }
                // Loading is matched by equality rather than with is, so it is a single object
                // instance in Resource.
                Resource.Loading ->{
                 FullScreenProgressbar()
                }
                is Resource.Success ->{
                 FeeSettingsEntry(fessSettingsInfo = feeSettingsInfo.result)
                }
                else -> {}
            }
        }
    }
}

@Composable
fun FeeSettingsEntry(fessSettingsInfo: FeeSettings
) {
    // The scroll state is remembered across recompositions, so the scroll position survives when
    // new settings arrive.
    val scrollStateForScrollView = rememberScrollState()
    ConstraintLayout(
        Modifier
            .verticalScroll(
                scrollStateForScrollView
            )
            .fillMaxSize()
    ) {

        // preSubmissionCard is declared before feeRemindersCard, but the constraints below put it
        // last. Each row links its top to the bottom of the row named in its constraint, giving
        // this vertical order: header, fee window, receipt, defaulter, pre-submission.
        val (feeHeader, recepitIdLayout, feeHeyDatesCard, preSubmissionCard, feeRemindersCard) = createRefs()

        Row( modifier = Modifier.constrainAs(feeHeader) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        }.wrapContentSize(),
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top,

        ) {
            FeeMangeTopHeader()

        }
        Row(modifier = Modifier.constrainAs(feeHeyDatesCard) {
            top.linkTo(feeHeader.bottom)
            start.linkTo(parent.start)
        }.wrapContentSize(),
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top,
            ) {
            // When collectionprocess is null the row stays empty, and the rows below still chain
            // from its bottom, so they move up. For example, startdayof 5 becomes "Day 5 of
            // Month".
            fessSettingsInfo.collectionprocess?.let {
                CardFeeSettings(feeName = "Fee Window", feeStatus = if (it.enable) "Open" else "Closed",
                settingCardsList = mutableListOf<SettingsCard>(
                    SettingsCard(settingTitle = "Fee Cycle", settingStatus =it.collectiontype.name),
                    SettingsCard(settingTitle = "Fee Windows Start on ", settingStatus = "Day "+it.startdayof+" of Month"),
                    SettingsCard(settingTitle = "Fee Windows Ends on ", settingStatus = "Day "+it.enddayof+" of Month")
                ))
            }
        }

        Row(modifier = Modifier.constrainAs(recepitIdLayout) {
            top.linkTo(feeHeyDatesCard.bottom)
            start.linkTo(parent.start)
        }.wrapContentSize(),
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top){
            // The receipt card is only shown when a collection process is configured
            if (fessSettingsInfo.collectionprocess != null) {
                // The card's visibility depends on collectionprocess, but its values come from
                // receiptnumber. Boolean fields become Auto/Manual and Enable/Disable, and the
                // separator, start and increment are shown through toString.
                val receiptnumber = fessSettingsInfo.receiptnumber
                CardFeeSettings(feeName = "Receipt No. Date Mode", feeStatus = if(receiptnumber.dateModeAuto )"Auto" else "Manual",
                settingCardsList = mutableListOf<SettingsCard>(
                    SettingsCard(settingTitle = "Prefix Enable", settingStatus =if(receiptnumber.prefix)"Enable" else "Disable" ),
                    SettingsCard(settingTitle = "Prefix Separator ", settingStatus = receiptnumber.prefixSeparator.toString()),
                    SettingsCard(settingTitle = "Receipt No. Start with", settingStatus = receiptnumber.startwith.toString()),
                    SettingsCard(settingTitle = "Receipt No. Increment By", settingStatus = receiptnumber.incrementby.toString()),
                ))
            }
        }

        Row(modifier = Modifier.constrainAs(feeRemindersCard) {
            top.linkTo(recepitIdLayout.bottom)
            start.linkTo(parent.start)
        }.wrapContentSize(),
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // Both notification cards are controlled by the same notification object, so a null
            // value hides both of them. The numbers always get a singular suffix, so an interval
            // of 3 shows "3 Day".
            fessSettingsInfo.notification?.let {
                CardFeeSettings(feeName = "Defaulter Notification", feeStatus = if(it.defaulter.enable)"On" else "Off",
                settingCardsList = mutableListOf<SettingsCard>(
                    SettingsCard(settingTitle = "Reminder Till", settingStatus = it.defaulter.sendtill.toString() +" Day"),
                    SettingsCard(settingTitle = "Remind on Interval of", settingStatus = it.defaulter.interval.toString()+" Day"),
                ))
            }
        }

        Row(modifier = Modifier.constrainAs(preSubmissionCard) {
            top.linkTo(feeRemindersCard.bottom)
            start.linkTo(parent.start)
        }.wrapContentSize(),
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // The pre-submission status uses presubmission.enable, but the SMS row reads notifySms
            // from the parent notification object rather than from presubmission.
            fessSettingsInfo.notification?.let {
                CardFeeSettings(feeName = "Pre Submission Reminder", feeStatus = if(it.presubmission.enable)"On" else "Off",
                settingCardsList = mutableListOf<SettingsCard>(
                    SettingsCard(settingTitle = "Fee Reminder Before", settingStatus = it.presubmission.sentbefore.toString() +" Day"),
                    SettingsCard(settingTitle = "Send Fee Info", settingStatus = if(it.presubmission.payslip)"Yes" else "No"),
                    SettingsCard(settingTitle = "Notify Via SMS", settingStatus = if(it.notifySms)"Yes" else "No")
                ))
            }
        }
    }
}

@Preview
@Composable
fun FeeMangeTopHeader(){
    val spacing = MaterialTheme.spacing
    Row(
        horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
    ) {
        Text(
            text = "Manage Fee Settings",
            modifier =
                Modifier.padding(
                    start = spacing.medium, top = spacing.medium
                ),
            fontSize = 18.sp,
            fontWeight = FontWeight.Black
        )
        // weight is available because this Box sits inside the Row's scope. The box takes the
        // space left after the title, and the card inside it is aligned to its top end.
        Box(modifier = Modifier
            .weight(0.3F), contentAlignment = Alignment.TopStart){
            Card(modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(
                    start = 0.dp, top =
                spacing.medium, end = spacing.medium, bottom = 0.dp
                )
                .border(
                    width = 0.5.dp,
                    color = Color.Black,
                    shape = RoundedCornerShape(30)
                ), colors = CardDefaults.cardColors(containerColor = Color.White)){
                Row(modifier = Modifier.padding(spacing.small),
                    horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top){
                    Icon(imageVector = Icons.Filled.Settings, contentDescription = "setting")
                    Text(text = "Manage")
                }
            }
        }
    }
}

/**
 * settingCardsList is only iterated, never changed, so the rows appear in the order the caller
 * builds the list.
 */
@Composable
fun CardFeeSettings(feeName :String
                    , feeStatus : String
                    , settingCardsList : MutableList<SettingsCard>
){
    val spacing = MaterialTheme.spacing
    // fillMaxSize comes after fillMaxWidth and fills the remaining height constraint as well.
    // Inside the scrolling parent, that height is whatever the parent allows.
    ConstraintLayout(modifier = Modifier
        .fillMaxWidth()
        .fillMaxSize()){
        val (feeCard) = createRefs()
        Card(modifier = Modifier
            .constrainAs(feeCard) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            }
            .fillMaxWidth()
            .padding(spacing.medium)) {
            Text(text = feeName, modifier = Modifier.padding(spacing.medium),
                fontSize = 18.sp, fontWeight = FontWeight.Bold)
            Text(text = feeStatus, modifier = Modifier.padding(horizontal = spacing.medium))
            // The rows follow the title and status text in list order. An empty list leaves a card
            // with only the name and status lines.
            settingCardsList.forEach { CardItemRow(card = it) }
        }
    }
}

@Composable
fun CardItemRow(card: SettingsCard){
    // The border is applied before fillMaxWidth(0.95F) and padding, so it outlines the full 95%
    // width box and the padding insets the content inside the border.
    Card(modifier = Modifier
        .border(
            width = 1.dp,
            color = Color.Black,
            shape = RoundedCornerShape(30)
        )
        .fillMaxWidth(0.95F)
        .padding(MaterialTheme.spacing.medium), ) {
        ConstraintLayout(modifier = Modifier
            .fillMaxWidth()){
            val (title, divider, value) = createRefs()
            Text(modifier = Modifier.constrainAs(title) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            }.padding(MaterialTheme.spacing.medium).wrapContentSize(),
            text = card.settingTitle, fontSize = 18.sp, fontWeight = FontWeight.Normal,)
            // The icon comes from loadIcon for this title. It sits just after the title's end and
            // is centred vertically on the title's top and bottom. The title is also used as its
            // content description.
            Icon(modifier = Modifier.constrainAs(divider) {
                top.linkTo(title.top)
                bottom.linkTo(title.bottom)
                start.linkTo(title.end)
            }.padding
                (MaterialTheme.spacing.small).wrapContentSize(), imageVector = loadIcon(card.settingTitle),
            contentDescription = card.settingTitle)
            // The value is pinned to the parent's end and aligned with the title's row. The title
            // sits on the left and the value on the right, and the icon fills the space next to
            // the title.
            Text(modifier = Modifier.constrainAs(value) {
                top.linkTo(title.top)
                bottom.linkTo(title.bottom)
                end.linkTo(parent.end)
            }.padding
                (MaterialTheme.spacing.medium).wrapContentSize(), text = card.settingStatus,
                fontSize = 18.sp, fontWeight = FontWeight.Bold)
        }
    }
}
