/*
 * Builds the admin dashboard as one pull-to-refresh scrolling column that reacts to three
 * view-model flows. The stored user record is copied into local state, and the role check below
 * reads it. The dashboard payload shows a skeleton while loading and hands its parts to the card
 * composables once it succeeds. When it succeeds it also saves the school's contact details once
 * through the view model. The user-validation result can log the user out and restart the auth
 * activity, or show an update dialog when the server's latest version differs from the built-in
 * version string.
 */
package com.belnolia.smsapp.ui.main.adminhome.dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.auth.LocalData
import com.belnolia.smsapp.ui.AdminAppScreen
import com.belnolia.smsapp.ui.common.AppUpdateDialog
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.common.dashboard.AdminDashboardAppMessageMenu
import com.belnolia.smsapp.ui.common.dashboard.AdminDashboardContactUsCard
import com.belnolia.smsapp.ui.main.AuthActivity
import com.belnolia.smsapp.ui.main.adminhome.dashboard.components.AdminDashboardAppNews
import com.belnolia.smsapp.ui.main.adminhome.dashboard.components.AdminDashboardProfileItem
import com.belnolia.smsapp.ui.main.adminhome.dashboard.components.AdminDashboardManageMenu
import com.belnolia.smsapp.ui.main.adminhome.dashboard.components.AdminDashboardTodaysHighlight
import com.belnolia.smsapp.ui.main.adminhome.dashboard.components.employee.AdminDashboardEmployeeEnrollment
import com.belnolia.smsapp.ui.main.adminhome.dashboard.components.finance.AdminDashboardFeeHighlightsItem
import com.belnolia.smsapp.ui.main.adminhome.dashboard.components.finance.AdminDashboardLedger
import com.belnolia.smsapp.ui.main.adminhome.dashboard.components.finance.AdminDashboardFeeAndReport
import com.belnolia.smsapp.ui.main.adminhome.dashboard.components.student.AdminDashboardStudentsEnrollmentItem
import com.belnolia.smsapp.ui.main.adminhome.dashboard.components.student.AdminDashboardStudentsHighlights
import com.belnolia.smsapp.ui.main.adminhome.dashboard.skeletonloader.SkeletonLoader
import com.belnolia.smsapp.ui.theme.AppTheme
import com.belnolia.smsapp.ui.utils.startNewActivity
import org.json.JSONObject

/**
 * Needs the experimental Material opt-in because it uses the pull-refresh state, modifier and
 * indicator.
 */
@ExperimentalMaterialApi
@Composable
fun DashboardScreenV1(
    viewModel: DashboardViewModel,
    navController: NavController,
) {

    // The context and URI handler are read here during composition so the logout and update
    // lambdas further down can use them.
    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current
    // Held across recompositions. It keeps this placeholder until the data-store flow reaches
    // Success, and later reads see the last stored user.
    var localDataObj by remember {
        mutableStateOf(
            LocalData(
                "", "", "", "", "",
                "", "", ""
            )
        )
    }
    // Compared case-insensitively with the server's latest version. Any difference shows the
    // update dialog, whether the server value is older or newer: "1.10.38" against "1.10.39" shows
    // it, and against "1.10.38" it does not.
    val appVersionName = "1.10.38"

    AppTheme() {

        // The same flag drives both the pull state and the indicator, so the spinner stays visible
        // until the view model clears it.
        val isRefreshing by viewModel.isRefreshing.collectAsState()
        // A pull past the threshold calls getAdminDashboardInfo, which reloads the dashboard
        // payload collected below.
        val pullRefreshState = rememberPullRefreshState(
            refreshing = isRefreshing,
            onRefresh = { viewModel.getAdminDashboardInfo() }
        )
        Box(
            modifier = Modifier
                .pullRefresh(state = pullRefreshState)
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The column scrolls vertically, so a pull at its top arrives as overscroll that the
            // pullRefresh modifier turns into a refresh.
            Column(
                modifier = Modifier
                    .pullRefresh(state = pullRefreshState)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {


                // User info from data store
                when (val res = viewModel.userInfoFromDataStore.collectAsState().value) {

                    is Resource.Failure -> {
                    }

                    // Failure and Loading leave localDataObj as it was, so the profile card and
                    // role checks keep the previous values.
                    Resource.Loading -> {
                    }

                    is Resource.Success -> {
                        // This assignment happens during composition each time this branch runs.
                        // It updates the state read by the profile card and the role comparisons.
                        localDataObj = res.result
                    }

                    else -> {}
                }


                // Only one branch renders at a time: the skeleton while loading, the full set of
                // cards on success, and the shared failure handler on error.
                when (val res = viewModel.adminDashboardInfo2.collectAsState().value) {

                    is Resource.Failure -> {
                        // The raw error body is handed to the shared failure handler, and no cards
                        // render in this case.
                        onAPIFailed(res.errorMsgBody)
                    }

                    is Resource.Loading -> {
                        // The skeleton takes the cards' place until the payload arrives.
                        SkeletonLoader()
                    }

                    is Resource.Success -> {
                        // The constant key means the save runs once each time the Success branch
                        // enters composition. A new result that arrives while the branch stays in
                        // Success does not save again. Going through Loading and back to Success
                        // removes the effect and starts it again.
                        LaunchedEffect(key1 = "profileInfo") {
                            // The picture name and version are fixed values. All other fields come
                            // from the school's contact details and configuration JSON.
                            viewModel.saveBasicInfo(
                                profilepicname = "none",
                                profilepicversion = "0",
                                address = res.result.schoolinfo.contactdetails.address,
                                city = res.result.schoolinfo.contactdetails.city,
                                pin = res.result.schoolinfo.contactdetails.pin,
                                state = res.result.schoolinfo.contactdetails.state,
                                country = res.result.schoolinfo.contactdetails.country,
                                contact_mobileno = res.result.schoolinfo.contactdetails.mobile,
                                emailid = res.result.schoolinfo.contactdetails.email,
                                configJson = res.result.schoolinfo.configurationjson
                            )
                        }

                        // Profile Info Card
                        AdminDashboardProfileItem(
                            schoolinfo = res.result.schoolinfo,
                            localData = localDataObj
                        )

                        // Today's Highlights
                        AdminDashboardTodaysHighlight(
                            todayshighlight = res.result.todayshighlight,
                            navController = navController
                        )

                        // send messages and alerts menus
                        AdminDashboardAppMessageMenu {
                            // The message menu's click goes to the app-message dashboard route.
                            navController.navigate(AdminAppScreen.AppMessage.Dashboard.route)
                        }

                        // fee and report dash
                        AdminDashboardFeeAndReport(navController = navController)


                        // The news card appears only when the server sets shownews, and no space
                        // is kept for it otherwise.
                        if (res.result.appnews.shownews) {
                            AdminDashboardAppNews(data = res.result.appnews)
                        }

                        // Fee Highlights
                        AdminDashboardFeeHighlightsItem(
                            feeCollectionInfo = res.result.feeCollectionInfo,
                            totalcollection = res.result.totalcollection,
                            totalexpense = res.result.totalexpense,
                            todayshighlight = res.result.todayshighlight
                        )

                        // The ledger card gets only the navigator, so it has no payload data to
                        // show.
                        AdminDashboardLedger(navController = navController)

                        // Students Enrollment
                        AdminDashboardStudentsEnrollmentItem(
                            studentcount = res.result.studentcount,
                            navController = navController
                        )

                        // Uses the same studentcount as the enrollment card above, together with
                        // the analytics block.
                        AdminDashboardStudentsHighlights(
                            studentcount = res.result.studentcount,
                            studentanalytics = res.result.studentanalytics
                        )

                        // Employees Enrollment
                        AdminDashboardEmployeeEnrollment(
                            empcount = res.result.empcount,
                            navController = navController
                        )

                        // Its click opens the contact-us home route.
                        AdminDashboardContactUsCard(navController = navController) {
                            navController.navigate(AdminAppScreen.ContactUs.Home.route)
                        }

                        // Manage Menu
                        AdminDashboardManageMenu(navController = navController)


                        // Adds space at the bottom so the last card is not flush with the edge of
                        // the scroll area.
                        Spacer(modifier = Modifier.height(12.dp))

                    }

                    else -> {}
                }

                // if user deactivated
                when (val res = viewModel.userValidationById.collectAsState().value) {

                    is Resource.Failure -> {
                        // The error body is parsed as JSON. If the body is not JSON, or a key is
                        // missing, the exception is caught and nothing happens. A missing
                        // isdeactivated also skips the role check.
                        try {
                            val errPayload = JSONObject(res.errorMsgBody)
                            // A body such as {"isdeactivated":true,"role":"ADMIN"} logs out and
                            // opens the auth activity here. The role check below still runs
                            // afterwards.
                            if (errPayload.getBoolean("isdeactivated")) {
                                viewModel.logout()
                                context.startNewActivity(AuthActivity::class.java)
                            }

                            // The comparison ignores case, so "admin" and "ADMIN" match and cause
                            // no logout.
                            if (errPayload.getString("role").uppercase() !=
                                localDataObj.role.uppercase()
                            ) {
                                viewModel.logout()
                                context.startNewActivity(AuthActivity::class.java)
                            }
                        } catch (e: Exception) {
                        }

                    }

                    // Nothing renders while validation is pending, so the dashboard stays usable.
                    Resource.Loading -> {
                    }

                    is Resource.Success -> {
                        // These checks run in an effect, once for each new result and stored role,
                        // not again on every recomposition.
                        LaunchedEffect(res, localDataObj.role) {
                            // Each of the three checks stands alone. A result that fails several
                            // of them calls logout and starts the activity once for each failure.
                            if (res.result.isdeactivated) {
                                viewModel.logout()
                                context.startNewActivity(AuthActivity::class.java)
                            }

                            // Logs out when the server role differs from the stored role, ignoring
                            // case.
                            if (localDataObj.role.uppercase() != res.result.role.uppercase()) {
                                viewModel.logout()
                                context.startNewActivity(AuthActivity::class.java)
                            }


                            // An appenabled value of false forces logout even when the account is
                            // active and the role matches.
                            if (!res.result.appenabled) {
                                viewModel.logout()
                                context.startNewActivity(AuthActivity::class.java)
                            }
                        }

                        // Checked on every recomposition while validation is in Success, so the
                        // dialog stays visible as long as the versions differ.
                        if (appVersionName.uppercase() != res.result.andlatestversion.uppercase()) {
                            // forceappupdate must be exactly 1 to force the update, and values
                            // such as 0 or 2 allow a normal update. The empty onDismissRequest
                            // means dismissing the dialog does nothing here. Confirming opens the
                            // app's store listing through the URI handler.
                            AppUpdateDialog(
                                newVersion = res.result.andlatestversion,
                                forceUpdate = res.result.forceappupdate == 1,
                                onDismissRequest = {},
                                onConfirmUpdate = {
                                    uriHandler.openUri("https://play.google.com/store/apps/details?id=com.belnolia.smsapp")
                                }
                            )
                        }
                    }

                    else -> {}
                }

            }
            // Placed after the column inside the Box, so it is drawn over the content, centered at
            // the top.
            PullRefreshIndicator(
                refreshing = isRefreshing,
                state = pullRefreshState,
                modifier = Modifier.align(alignment = Alignment.TopCenter)
            )

        }

    }
}
