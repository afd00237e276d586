/*
 * Builds the student home dashboard in Compose from three view-model flows: the stored session,
 * the dashboard payload and an account validation result. A session Success is copied into local
 * state so that the profile card and the role checks can read it. The dashboard flow chooses
 * between a skeleton loader, a failure handler and the scrollable content. The validation flow is
 * drawn last in the Box, so its output sits above the rest, and it can log the user out, force a
 * password change or show an update dialog. Pull-to-refresh asks the view model to reload the
 * dashboard, and its refreshing flag drives the indicator.
 */
package com.belnolia.smsapp.ui.main.studenthome.dashboard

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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.auth.LocalData
import com.belnolia.smsapp.ui.StudentAppScreen
import com.belnolia.smsapp.ui.common.AppUpdateDialog
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.common.dashboard.MenuCardHalfScreen
import com.belnolia.smsapp.ui.common.dashboard.noticedisplaydashboard.DashboardAudioAnnouncementCard
import com.belnolia.smsapp.ui.common.dashboard.noticedisplaydashboard.DashboardTextNoticeCard
import com.belnolia.smsapp.ui.common.dashboard.studentbirthday.StudentBirthdayHighlights
import com.belnolia.smsapp.ui.main.AuthActivity
import com.belnolia.smsapp.ui.main.studenthome.dashboard.fee.StudentDashboardFeeDetailsRow
import com.belnolia.smsapp.ui.main.studenthome.dashboard.fee.StudentDashboardFeeHighlights
import com.belnolia.smsapp.ui.main.studenthome.dashboard.skeletonloader.SkeletonLoader
import com.belnolia.smsapp.ui.theme.AppTheme
import com.belnolia.smsapp.ui.utils.startNewActivity
import org.json.JSONObject

@Composable
fun studentDashboardScreen(viewModel: DashBoardViewModel, navController: NavController) {
    AppTheme() {
        // The context is only used to start AuthActivity after a logout.
        val context = LocalContext.current
        // The URI handler opens the store page from the update dialog's confirm action.
        val handler = LocalUriHandler.current
        // Holds the session data across recompositions; the placeholder built here stays in place
        // until the session flow emits Success.
        val localData = remember { mutableStateOf(LocalData("", "", "", "", "", "", "", "")) }

// Pull Refresh Layout
        val isRefreshing = viewModel.isRefreshing.collectAsState()
        // The refreshing flag comes from the view model, so the spinner stays up until
        // getStudentDashboard clears it, not just until the gesture ends.
        val pullDataRefreshState = rememberPullRefreshState(
            refreshing = isRefreshing.value,
            onRefresh = { viewModel.getStudentDashboard() }
        )
        // The pull gesture sits on the full-screen Box. Because the inner Column scrolls, a drag
        // past its top is passed up and triggers the refresh.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .pullRefresh(pullDataRefreshState),
            contentAlignment = Alignment.Center
        ) {
// Logged-in user session info
            viewModel.userInfoFromDataStore.collectAsState().value?.let { userSessionInfo ->
                when (userSessionInfo) {
                    is Resource.Failure ->
                        null

                    // Loading and Failure leave the current session value untouched; only Success
                    // overwrites it.
                    Resource.Loading ->
                        null

                    is Resource.Success ->
                        localData.value = userSessionInfo.result
                }
            }
            // A null value from this flow draws nothing, so the screen stays blank until the first
            // Loading or result arrives.
            viewModel.studentDashboardFlow.collectAsState().value?.let { studentDashboard ->
                when (studentDashboard) {
                    is Resource.Loading ->
                        SkeletonLoader()

                    is Resource.Failure ->
                        onAPIFailed(callingfrom = studentDashboard.errorMsgBody)

                    is Resource.Success -> {
                        // The whole dashboard sits in one vertically scrolling Column, so every
                        // section below scrolls together.
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .verticalScroll(rememberScrollState()),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
// Render student profile card
                            StudentProfileCard(
                                studentInfo = studentDashboard.result.studentinfo,
                                localData = localData.value,
                                navController = navController
                            )
// student fee card
                            StudentDashboardFeeDetailsRow(studentDashboard.result.feeinfo)
// Messages
                            AppMessageMenu(0) {
                                // The messages menu opens the message screen; its numeric argument
                                // is passed through unchanged.
                                navController.navigate(StudentAppScreen.AppMessage.route)
                            }
// Notice Board
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = 5.dp),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // The heading is always shown, even when there are no notices to
                                // list under it.
                                Text(
                                    text = "Notice Board",
                                    modifier = Modifier.padding(start = 10.dp, top = 5.dp, bottom = 0.dp),
                                    fontWeight = FontWeight.Bold,
                                    style = MaterialTheme.typography.titleSmall
                                )
                                // An empty notice list leaves only the heading in this section.
                                if (studentDashboard.result.noticeinfo.isNotEmpty()) {
                                    // Booleans sort false before true, so text notices come first.
                                    // The sort is stable, so [audio A, text B, audio C] becomes
                                    // [text B, audio A, audio C].
                                    studentDashboard.result.noticeinfo.sortedBy {
                                        it.isaudio
                                    }.forEach {
                                        // Each notice picks its card type from isaudio.
                                        if (it.isaudio) {
                                            DashboardAudioAnnouncementCard(it) {
                                                // Tapping an audio card opens the audio notice list;
                                                // the route carries no id for the tapped notice.
                                                navController.navigate(StudentAppScreen.Notice.AudioNotice.route)
                                            }
                                        } else {
                                            DashboardTextNoticeCard(it) {
                                                // Tapping a text card opens the text notice list,
                                                // the same route the Text Notice menu card uses.
                                                navController.navigate(StudentAppScreen.Notice.SimpleNotice.route)
                                            }
                                        }
                                    }
                                }
                            }
// Notice Management
                            Spacer(modifier = Modifier.height(5.dp))
                            // The two cards have equal weights, so they split the leftover width
                            // evenly. On a 360dp row, 10dp of padding and a 5dp spacer leave
                            // 345dp, so each card is 172.5dp wide.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 5.dp),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top,
                            ) {
                                // The text-notice image is drawn at its natural size.
                                MenuCardHalfScreen(
                                    modifier = Modifier
                                        .weight(0.45f),
                                    imgModifier = Modifier.scale(1f),
                                    label = "Text Notice",
                                    statement = "Simple text based Notice/Circular",
                                    R.drawable.img_text_notice
                                ) {
                                    navController.navigate(StudentAppScreen.Notice.SimpleNotice.route)
                                }
                                Spacer(modifier = Modifier.width(5.dp))
                                // Scale 1.3 enlarges the audio image by 30% inside its slot
                                // without changing the card layout.
                                MenuCardHalfScreen(
                                    modifier = Modifier
                                        .weight(0.45f),
                                    imgModifier = Modifier.scale(1.3f),
                                    label = "Audio Notice",
                                    statement = "Audio based announcements",
                                    R.drawable.ic_audio_notice_1
                                ) {
                                    navController.navigate(StudentAppScreen.Notice.AudioNotice.route)
                                }
                            }
// Student birthday Highlights
                            if (studentDashboard.result.birthday.isNotEmpty()) {
                                // The birthday section is skipped when the list is empty, while
                                // the fee highlights below are always drawn.
                                StudentBirthdayHighlights(studentDashboard.result.birthday)
                            }
// Student Fee Highlights
                            StudentDashboardFeeHighlights(studentDashboard.result.feeinfo)
// Know ur class
                            KnowUrClassNavigation(navController)
// Student dashboard Navigation
                            StudentDashboardNavigation(navController)
// space
                            Spacer(modifier = Modifier.height(30.dp))
                        }
                        // The indicator exists only in the Success branch and is pinned to the top
                        // centre of the Box, above the scrolling content.
                        PullRefreshIndicator(
                            refreshing = viewModel.isRefreshing.collectAsState().value,
                            state = pullDataRefreshState,
                            modifier = Modifier.align(Alignment.TopCenter),
                        )
                    }
                    else -> {}
                }
            }
            // Composed after the dashboard inside the same Box, so the progress bar or update
            // dialog overlays the dashboard.
            viewModel.userValidationById.collectAsState().value?.let { validationResource ->
                when (validationResource) {
                    Resource.Loading ->
                        FullScreenProgressbar()

                    is Resource.Failure -> {
                        // The error body is read as JSON. If a key is missing or has the wrong
                        // type, getBoolean or getString throws, the catch swallows it and the
                        // remaining checks are skipped.
                        try {
                            // A body without "isdeactivated" therefore skips the role and
                            // first-time checks as well.
                            val jsonObject = JSONObject(validationResource.errorMsgBody)
                            val isdeactivate = jsonObject.getBoolean("isdeactivated")
                            if (isdeactivate) {
                                viewModel.logout()
                                context.startNewActivity(AuthActivity::class.java)
                            }
                            // Both roles are uppercased, so "student" and "STUDENT" count as a
                            // match.
                            val role = jsonObject.getString("role").uppercase()
                            if (role != localData.value.role.uppercase()) {
                                viewModel.logout()
                                context.startNewActivity(AuthActivity::class.java)
                            }
                            // "firsttime" is only read after the role check returns without
                            // throwing.
                            if (jsonObject.getBoolean("firsttime")) {
                                navController.navigate(StudentAppScreen.ChangePassword.Home.route)
                            }
                        } catch (ex: Exception) {
                        }
                    }

                    is Resource.Success -> {
                        // These checks run once per result and are chained with else, so only the
                        // first match logs out and starts AuthActivity.
                        LaunchedEffect(validationResource, localData.value.role) {
                        // A deactivated account is checked first, before any role comparison.
                        if (validationResource.result.isdeactivated) {
                            viewModel.logout()
                            context.startNewActivity(AuthActivity::class.java)
                        } else if (validationResource.result.role.uppercase() != localData.value.role.uppercase()) {
                            // Roles are compared case-insensitively against the stored session
                            // role. The effect is keyed on that role, so the check runs again once
                            // the session data replaces the placeholder.
                            viewModel.logout()
                            context.startNewActivity(AuthActivity::class.java)
                        }
                        else if (validationResource.result.appenabled == false) {
                            // Only an appenabled value equal to false logs the user out.
                            viewModel.logout()
                            context.startNewActivity(AuthActivity::class.java)
                        }
                        }
                        // The hard-coded version string is compared case-insensitively with the
                        // server's latest version. Any difference shows the dialog, whether the
                        // server value is newer or older.
                        if ("1.10.38".uppercase() != validationResource.result.andlatestversion.uppercase()) {
                            // forceUpdate is true only when forceappupdate equals 1, so a 0 or a 2
                            // both give an optional update. Dismissal is a no-op.
                            AppUpdateDialog(
                                newVersion = validationResource.result.andlatestversion,
                                forceUpdate = validationResource.result.forceappupdate == 1,
                                onDismissRequest = {},
                                onConfirmUpdate = {
                                    handler.openUri("https://play.google.com/store/apps/details?id=com.belnolia.smsapp")
                                }
                            )
                        }
                        // Keyed on the result, so navigation to the password screen happens once
                        // per new validation result, not on every recomposition.
                        LaunchedEffect(validationResource) {
                        if (validationResource.result.firsttime) {
                            navController.navigate(StudentAppScreen.ChangePassword.Home.route)
                        }
                        }
                    }
                }
            }
        }
    }
}
