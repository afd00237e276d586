/*
 * Builds a student dashboard in Jetpack Compose as a scrolling ConstraintLayout that stacks a
 * profile header, an account-status area, a today's-activity card, a nine-icon quick-navigation
 * grid and a contact card. HomeScreenMain collects two flows from DashBoardViewModel. Stored user
 * info feeds the header, and an account validation result can log the user out or raise an update
 * prompt. The card composables use the NavController only to pass it into click handler functions
 * such as quickNavigationFeeClick. Each section sits in a Box whose top is linked to the bottom of
 * the section above, so that chain of links fixes the vertical order.
 */
package com.belnolia.smsapp.ui.main.studenthome.dashboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavController
import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.auth.LocalData
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.main.AuthActivity
import com.belnolia.smsapp.ui.theme.AppTheme
import com.belnolia.smsapp.ui.theme.LightMainColor
import com.belnolia.smsapp.ui.theme.MainColor
import com.belnolia.smsapp.ui.theme.spacing
import com.belnolia.smsapp.ui.utils.startNewActivity
import org.json.JSONObject

/**
 * Applies AppTheme and hands all rendering to HomeScreenMain. HomeScreenMain takes the controller
 * first and the view model second, the reverse of this signature, so the arguments are swapped on
 * the way through.
 */
@Composable
fun studentDashboardScreenOld(
    viewModel: DashBoardViewModel,
    navController: NavController
) {
   AppTheme {
        HomeScreenMain(navController,viewModel)

    }
}


/**
 * Reads the view model state and places each dashboard section. It is the only composable here
 * that touches the view model; the cards below receive just the NavController.
 */
@Composable
fun HomeScreenMain(
    navController: NavController,
    viewModel: DashBoardViewModel
) {
    // Captured during composition because openUri is later called from a click lambda, where
    // CompositionLocal values cannot be read.
    val uriHandler = LocalUriHandler.current
    // Needed by startNewActivity when a deactivated account is sent to AuthActivity.
    val context = LocalContext.current
    // Both flows start as null, so until the first emission the ?.let blocks below render nothing
    // in the header and notice slots.
    val userLocalData = viewModel.userInfoFromDataStore.collectAsState(initial = null)

    // This result drives deactivation logout and the update prompt. When it is a Failure, its
    // error body is also parsed for a deactivation flag.
    val accountValidation = viewModel.userValidationById.collectAsState(initial = null)

    // verticalScroll comes before fillMaxSize, so the layout gets an unbounded height and grows to
    // fit its content instead of being clamped to the screen. That is what lets the stacked cards
    // scroll.
    ConstraintLayout(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxSize()
    ) {
        // Vertical order is headerCard, notice, todayActivity, quickNavigation, contactBar.
        // Reordering means relinking the top constraints below.
        val (headerCard, todayActivity, quickNavigation, contactBar, notice) = createRefs()
        val spacing = MaterialTheme.spacing


        Box(modifier = Modifier
            .constrainAs(headerCard) {
                // Only the header is pinned to the parent top; every other section hangs off the
                // bottom of the one above it.
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
            .wrapContentSize()) {
            // The Failure and Loading branches draw nothing, so until a Success arrives this Box
            // wraps to zero size and the notice area moves up to the top.
            userLocalData.value?.let {
                when (it) {
                    is Resource.Failure -> {

                    }
                    Resource.Loading -> {

                    }
                    is Resource.Success -> {
                        HomeProfileHeader(localData = it.result, navController = navController)
                    }
                }

            }
        }
        Box(
            modifier = Modifier
                .constrainAs(notice) {
                    // Linked to headerCard rather than the parent, so an empty header lets this
                    // area start at the top of the screen.
                    top.linkTo(headerCard.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }.wrapContentSize()
        )
        {
            // Everything the account check does, including logout, the progress bar and the update
            // dialog, lives inside this one slot between the header and today's activity.
            accountValidation.value?.let {
                when (it) {
                    is Resource.Failure -> {
                        // Starts as false, so any error body without a readable flag leaves the
                        // user signed in.
                        var isDeactivated = false

                        try {

                            // Reads the flag from the raw error body. For example, a body of
                            // {"isdeactivated":true} sets it to true, while a missing key or
                            // non-JSON text throws and lands in the catch below.
                            JSONObject(it.errorMsgBody).getBoolean("isdeactivated")
                                .let { deactivated ->
                                    isDeactivated = deactivated
                                }
                        } catch (e: java.lang.Exception) {
                            // Any parsing exception is treated as an active account rather than
                            // propagated, so a malformed error body never crashes the screen.
                            isDeactivated = false
                        }

                        // Logout and the jump to AuthActivity run directly during composition of
                        // this branch, not from a click handler.
                        if (isDeactivated) {
                            viewModel.logout()
                            startNewActivity(context, AuthActivity::class.java)
                        }

                    }
                    // While validation is in flight, the progress bar is placed inside the notice
                    // Box, below the header and above today's activity.
                    Resource.Loading -> FullScreenProgressbar()

                    is Resource.Success -> {

                            // The Success path checks the same deactivation flag, but as a typed
                            // field instead of parsed JSON.
                            if (it.result.isdeactivated) {
                                viewModel.logout()
                                startNewActivity(context, AuthActivity::class.java)
                            }

                        // The installed version is written here as a literal and has to match the
                        // server value exactly. If it is not bumped with each release, current
                        // installs will see the update dialog.
                        val currentVersion = "1.10.38"
                        // Both sides are uppercased, so letter case is ignored. "1.10.38-beta" and
                        // "1.10.38-BETA" compare equal, while "1.10.39" differs and opens the
                        // dialog.
                        val version = currentVersion.uppercase()


                            val latestVersion =
                                it.result.andlatestversion.uppercase()

                        // This is plain string inequality, not an ordering, so a server value
                        // older than the literal, such as "1.10.37", also shows the dialog.
                        if (version != latestVersion){
                                // onDismissRequest is empty, so tapping outside or pressing back
                                // does not close the dialog. It goes away only when a later
                                // Success result reports a matching version or the state leaves
                                // this branch.
                                AlertDialog(
                                    onDismissRequest = {

                                    }, title = {
                                        Text(
                                            "Update Available",
                                            fontWeight = FontWeight.Bold,
                                            maxLines = 2,
                                            color = MaterialTheme.colorScheme.onSurface,
                                            modifier = Modifier
                                        )
                                    }, text = {
                                        Text(
                                            text = "Hey, a new update is available on Playstore. please update to version ${it.result.andlatestversion} from $currentVersion",
                                            modifier = Modifier,
                                            fontWeight = FontWeight.Normal,
                                            color = MaterialTheme.colorScheme.primary
                                        )
                                    }, confirmButton = {
                                        TextButton(onClick = {
                                            uriHandler.openUri("https://play.google.com/store/apps/details?id=YOUR_APP_ID")
                                        }) {
                                            // The button opens the store listing through the
                                            // uriHandler captured above. It does not close the
                                            // dialog or change any state.
                                            Text(text = "Update")

                                        }
                                    }
                                )
                        }

                    }
                }
            }
        }

        Box(
            modifier = Modifier
                .constrainAs(todayActivity) {
                    // Chained under notice, so while the notice slot is empty or only shows the
                    // dialog, this card follows the header directly.
                    top.linkTo(notice.bottom)
                    end.linkTo(parent.end)
                    start.linkTo(parent.start)
                }
                .wrapContentSize()
        ) {
           // No count is passed, so the default applies and the badge reads "11 New" here.
           HomeTodaysActivity(navController)
        }

        Box(
            modifier = Modifier
                .constrainAs(quickNavigation) {
                    // Chained under todayActivity; reordering sections means updating this link
                    // and the one in contactBar.
                    top.linkTo(todayActivity.bottom)
                    end.linkTo(parent.end)
                    start.linkTo(parent.start)
                }
                .wrapContentSize()
        ) {
        // The grid receives only the controller; each icon calls its own handler with it.
        HomeScreenQuickNavigation(navController = navController)
        }




        Box(
            modifier = Modifier
                .constrainAs(contactBar) {
                    // Last link in the chain. HomeContactBar adds its own bottom padding, which
                    // leaves space at the end of the scroll.
                    top.linkTo(quickNavigation.bottom)
                    end.linkTo(parent.end)
                    start.linkTo(parent.start)
                }
                .wrapContentSize()
        ) {
            HomeContactBar(navController = navController)
        }
    }
}

/**
 * Draws a 100dp profile picture that overlaps the top of a bordered card. localData is accepted
 * here alongside the controller.
 */
@Composable
fun HomeProfileHeader(localData: LocalData, navController: NavController) {
    val spacing = MaterialTheme.spacing
    Modifier.padding(10.dp)

    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = spacing.medium, top = spacing.medium, end = spacing.medium)
    ) {

        // Two references are enough, because only the card's top depends on the picture.
        val (profilePicture, profileCard) = createRefs()

        // Card sits below the overlapping profile picture row
        Card(
            modifier = Modifier
                .padding(top = 50.dp)
                .border(width = 0.5.dp, color = Color.Gray, shape = RoundedCornerShape(5.dp))
                .constrainAs(profileCard) {
                    // The card's top is linked to the picture's top and then pushed down 50dp by
                    // its own padding. With a 100dp picture, the card's edge crosses the picture
                    // at its vertical middle.
                    top.linkTo(profilePicture.top)
                },
            elevation = 2.dp
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(spacing.medium)
            ) {
                // The 50dp spacer matches the lower half of the 100dp picture, so the card's body,
                // plus its medium padding, is tall enough for that half to rest on the card.
                Spacer(modifier = Modifier.height(50.dp))
            }
        }

        // Declared after the card, so it is placed and drawn over the card where they overlap.
        // Moving it above the card would put the picture's lower half underneath the card.
        Row( modifier = Modifier
            .fillMaxWidth()
            .constrainAs(profilePicture) {
                top.linkTo(parent.top)
            },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // The white circular background fills behind the transparent parts of the icon, so the
            // card border does not show through the overlapping half.
            Image(
                painter = painterResource(id = R.drawable.ic_account_circle_dashboard),
                contentDescription = stringResource(
                    id = R.string.empty
                ),
                modifier = Modifier
                    .height(100.dp)
                    .width(100.dp)
                    .background(color = Color.White, shape = CircleShape)
            )
        }


    }

}

/**
 * todayActivityCount only feeds the badge text. The icon, label and badge are three separate touch
 * targets, and the badge handler is the only one called without the controller.
 */
@Composable
fun HomeTodaysActivity(
    navController: NavController,
    todayActivityCount: Int = 11
) {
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
        elevation = 2.dp
    ) {

                // The light background is set on both the Column and the inner Row, so the whole
                // padded area and the row share one color.
                Column(
                    modifier = Modifier
                        .background(color = LightMainColor)
                        .padding(spacing.medium)
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(color = LightMainColor)
                    ) {
                        // background comes before the size modifiers but still covers the full
                        // 40dp square, because size applies to the whole element the background
                        // draws on.
                        Image(
                            painter = painterResource(id = R.drawable.ic_view_activity),
                            contentDescription = stringResource(
                                id = R.string.empty
                            ),
                            modifier = Modifier
                                .background(color = Color.White, shape = CircleShape)
                                .height(40.dp)
                                .width(40.dp)
                                .clickable { todaysActivityIconClick(navController) }
                        )

                        // weight(1f) gives this label all the width left after the 40dp icon and
                        // the badge, which pushes the badge to the end of the row.
                        Text(
                            text = "View Today's Activity",
                            modifier = Modifier
                                .weight(1f)
                                .padding(top = 6.dp)
                                .padding(start = 4.dp)
                                .clickable { todaysActivityTextClick(navController) },
                            color = Color.Black,
                            style = MaterialTheme.typography.bodyMedium,
                            fontSize = 16.sp
                        )

                        Box(
                            modifier = Modifier
                                .padding(top = 6.dp)
                                .background(color = MainColor, shape = CircleShape)
                        ) {
                            // The count is interpolated directly, so zero reads "0 New"; there is
                            // no hiding or pluralising.
                            Text(
                                text = "$todayActivityCount New",
                                modifier = Modifier
                                    .padding(horizontal = 8.dp, vertical = 2.dp)
                                    .clickable { todaysActivityCountClick() },
                                color = Color.White,
                                fontSize = 12.sp,
                                style = MaterialTheme.typography.titleMedium
                            )
                        }
                    }

                }
    }
}

/**
 * Places nine fixed 50dp icons in a 320dp Box using the nine Box alignments, three per row. Each
 * icon is followed by a separate label Column aligned the same way and nudged with padding. Labels
 * are not tied to their icons, so moving an icon means adjusting its label's padding by hand.
 */
@Composable
fun HomeScreenQuickNavigation(navController: NavController) {
    val spacing = MaterialTheme.spacing
    Card(
        modifier = Modifier
            .wrapContentHeight()
            .padding(
                start = spacing.medium,
                top = spacing.medium,
                end = spacing.medium
            )
            .border(
                width = 0.5.dp  ,
                color = Color.Gray,
                shape = RoundedCornerShape(5.dp)
            ),
        elevation = 2.dp
    ) {
                // The fixed 320dp height sets the row spacing: the top row sits near the top, the
                // middle row is centered at 160dp, and the bottom row sits near the bottom.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(320.dp),
                ) {


                    // Top-row icons get 20dp of top padding, so each 50dp circle spans 20dp to
                    // 70dp from the top of the box.
                    Image(
                        painter = painterResource(id = R.drawable.ic_currency_dashboard),
                        contentDescription = stringResource(
                            id = R.string.empty
                        ),
                        modifier = Modifier
                            .align(alignment = Alignment.TopStart)
                            .padding(top = 20.dp)
                            .padding(start = 45.dp)
                            .height(50.dp)
                            .width(50.dp)
                            .background(color = LightMainColor, shape = CircleShape)
                            .clickable { quickNavigationFeeClick(navController) }
                    )

                    // The 70dp top padding starts the label exactly at the icon's bottom edge. The
                    // 38dp start, against the icon's 45dp, shifts the wider text left so it sits
                    // roughly under the icon.
                    Column(
                        modifier = Modifier
                            .padding(top = 70.dp)
                            .padding(start = 38.dp)
                            .align(Alignment.TopStart)
                    ) {
                        Text(
                            text = "Fee Details",
                            fontWeight = FontWeight.Normal,
                            fontSize = 12.sp
                        )
                    }




                    /*
                    time table
                     */

                    Image(
                        painter = painterResource(id = R.drawable.ic_timetable_dashboard),
                        contentDescription = stringResource(
                            id = R.string.empty
                        ),
                        modifier = Modifier
                            .align(alignment = Alignment.TopCenter)
                            .padding(top = 20.dp)
                            .height(50.dp)
                            .width(50.dp)
                            .background(color = LightMainColor, shape = CircleShape)
                            .clickable { quickNavigationTimeTableClick(navController) }
                    )


                    // No horizontal padding is needed, because TopCenter alignment already centers
                    // the label under the TopCenter icon.
                    Column(
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .padding(top = 70.dp)
                    ) {
                        Text(
                            text = "Time Table",
                            fontWeight = FontWeight.Normal,
                            fontSize = 12.sp
                        )
                    }




                    /*
                    assignment
                     */
                    Image(
                        painter = painterResource(id = R.drawable.ic_assignment_dashboard),
                        contentDescription = stringResource(
                            id = R.string.empty
                        ),
                        modifier = Modifier
                            .align(alignment = Alignment.TopEnd)
                            .padding(end = 40.dp)
                            .padding(top = 20.dp)
                            .height(50.dp)
                            .width(50.dp)
                            .background(color = LightMainColor, shape = CircleShape)
                            .clickable { quickNavigationAssignmentClick(navController) }
                    )

                    // The 30dp end padding, against the icon's 40dp, lets the text reach further
                    // right, centering it under the icon from the end side.
                    Column(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(end = 30.dp)
                            .padding(top = 70.dp)
                    ) {
                        Text(
                            text = "Assignment",
                            fontWeight = FontWeight.Normal,
                            fontSize = 12.sp
                        )
                    }


                    /*
                    notice
                     */
                    Image(
                        painter = painterResource(id = R.drawable.ic_newspaper_dashboard),
                        contentDescription = stringResource(
                            id = R.string.empty
                        ),
                        modifier = Modifier
                            .align(alignment = Alignment.CenterStart)
                            .padding(start = 45.dp)
                            .height(50.dp)
                            .width(50.dp)
                            .background(color = LightMainColor, shape = CircleShape)
                            .clickable { quickNavigationNoticeClick(navController) }
                    )

                    // The label is centered like the icon but carries 70dp of top padding. With
                    // text about 16dp tall, its top lands near 35 - 8 = 27dp below center, just
                    // under the icon's bottom edge at 25dp below center.
                    Column(
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                            .padding(start = 30.dp)
                            .padding(top = 70.dp)
                    ) {
                        Text(
                            text = "Notice Board",
                            fontWeight = FontWeight.Normal,
                            fontSize = 12.sp
                        )
                    }


                    /*
                    apply leave
                     */
                    Image(
                        painter = painterResource(id = R.drawable.ic_leave_dashboard),
                        contentDescription = stringResource(
                            id = R.string.empty
                        ),
                        modifier = Modifier
                            .align(alignment = Alignment.Center)
                            .height(50.dp)
                            .width(50.dp)
                            .background(color = LightMainColor, shape = CircleShape)
                            .clickable { quickNavigationLeaveClick(navController) }
                    )

                    // The same centered-with-70dp trick places this label just below the middle
                    // icon.
                    Column(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(top = 70.dp)
                    ) {
                        Text(
                            text = "Apply Leave",
                            fontWeight = FontWeight.Normal,
                            fontSize = 12.sp
                        )
                    }


                    /*
                    attendance
                     */
                    Image(
                        painter = painterResource(id = R.drawable.ic_fingerprint_dashboard),
                        contentDescription = stringResource(
                            id = R.string.empty
                        ),
                        modifier = Modifier
                            .align(alignment = Alignment.CenterEnd)
                            .padding(end = 40.dp)
                            .height(50.dp)
                            .width(50.dp)
                            .background(color = LightMainColor, shape = CircleShape)
                            .clickable { quickNavigationAttendanceClick(navController) }
                    )

                    // Mirrors the Notice Board pair on the end side, with 40dp on the icon and
                    // 30dp on the label.
                    Column(
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .padding(end = 30.dp)
                            .padding(top = 70.dp)
                    ) {
                        Text(
                            text = "Attendance",
                            fontWeight = FontWeight.Normal,
                            fontSize = 12.sp
                        )
                    }

/*
syllabus
 */

                    Image(
                        painter = painterResource(id = R.drawable.ic_syllabus_dashboard),
                        contentDescription = stringResource(
                            id = R.string.empty
                        ),
                        modifier = Modifier
                            .align(alignment = Alignment.BottomStart)
                            .padding(start = 45.dp)
                            .padding(bottom = 35.dp)
                            .height(50.dp)
                            .width(50.dp)
                            .background(color = LightMainColor, shape = CircleShape)
                            .clickable { quickNavigationSyllabusClick(navController) }
                    )

                    // The icon's 35dp bottom padding puts it between 35dp and 85dp above the box
                    // bottom. The label's 15dp bottom padding sets it in the gap beneath the icon.
                    Column(
                        modifier = Modifier
                            .align(Alignment.BottomStart)
                            .padding(start = 45.dp)
                            .padding(bottom = 15.dp)
                    ) {
                        Text(
                            text = "Syllabus",
                            fontWeight = FontWeight.Normal,
                            fontSize = 12.sp
                        )
                    }

                    /*
                    calender
                     */

                    Image(
                        painter = painterResource(id = R.drawable.ic_calender_dashboard),
                        contentDescription = stringResource(
                            id = R.string.empty
                        ),
                        modifier = Modifier
                            .align(alignment = Alignment.BottomCenter)
                            .padding(bottom = 35.dp)
                            .height(50.dp)
                            .width(50.dp)
                            .background(color = LightMainColor, shape = CircleShape)
                            .clickable { quickNavigationCalendarClick(navController) }
                    )

                    // Bottom-center pair: the icon is lifted by 35dp and the label by 15dp, as in
                    // the other bottom-row pairs.
                    Column(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(bottom = 15.dp)
                    ) {
                        Text(
                            text = "Calendar",
                            fontWeight = FontWeight.Normal,
                            fontSize = 12.sp
                        )
                    }



                    /*
                   know your class
                    */
                    Image(
                        painter = painterResource(id = R.drawable.ic_knowurclass_dashboard),
                        contentDescription = stringResource(
                            id = R.string.empty
                        ),
                        modifier = Modifier
                            .align(alignment = Alignment.BottomEnd)
                            .padding(end = 40.dp)
                            .padding(bottom = 35.dp)
                            .height(50.dp)
                            .width(50.dp)
                            .background(color = LightMainColor, shape = CircleShape)
                            .clickable { quickNavigationKnowClassClick(navController) }
                    )

                    // The smaller 10dp end padding, against the icon's 40dp, lets this label, the
                    // longest in the grid, extend further right beneath its icon.
                    Column(
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(end = 10.dp)
                            .padding(bottom = 15.dp)
                        ) {
                        Text(
                            text = "Know Your Class",
                            fontWeight = FontWeight.Normal,
                            fontSize = 12.sp
                        )
                    }

                }

    }


}


/**
 * A centered heading and a pill-shaped contact button inside a bordered card. It is the only card
 * here with bottom padding, which ends the scrolling column.
 */
@Composable
fun HomeContactBar(navController: NavController) {
    val spacing = MaterialTheme.spacing
    Modifier.padding(10.dp)

    Card(
        modifier = Modifier
            .wrapContentHeight()
            .padding(
                start = spacing.medium,
                top = spacing.medium,
                end = spacing.medium,
                bottom = spacing.medium
            )
            .border(width = 0.5.dp, color = Color.Gray, shape = RoundedCornerShape(5.dp)),
        elevation = 2.dp
    ) {
                Column(
                    modifier = Modifier.padding(spacing.medium),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // The Row exists only to host the weighted, center-aligned heading above the
                    // button.
                    Row(
                        verticalAlignment = Alignment.Top,
                        modifier = Modifier.padding(bottom = spacing.small)
                    ) {

                        Text(
                            text = "Get in touch with us",
                            style = MaterialTheme.typography.titleMedium,
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = 14.sp,
                            modifier = Modifier.weight(0.9f),
                            textAlign = TextAlign.Center
                        )
                    }
                    /*
                   contact us
                    */

                    Box(
                        modifier = Modifier
                            .padding(top = 6.dp)
                            .background(color = MainColor, shape = CircleShape)
                    ) {
                        // Only the text is clickable, not the surrounding colored pill, so taps on
                        // the pill's edge outside the text padding do nothing.
                        Text(
                            text = stringResource(id = R.string.contact_us),
                            modifier = Modifier
                                .padding(horizontal = 8.dp, vertical = 2.dp)
                                .clickable { contactUsClick(navController) },
                            color = Color.White,
                            fontSize = 12.sp,
                            style = MaterialTheme.typography.titleMedium
                        )
                    }

                }

    }


}


/**
 * The preview renders only an empty AppTheme, so it shows a blank background rather than any card
 * from this file.
 */
@Preview(showBackground = true)
@Composable
fun CardPreview() {
    AppTheme {
    }
}
