/*
 * Builds the employee dashboard from three view-model flows: stored user data, dashboard info and
 * a user validation result. The stored data is copied into localDataObj so the profile card and
 * the role checks can read it. The dashboard info drives the profile card, quick menu, birthdays,
 * sorted notices, assigned classes and the contact and manage menus. Pulling down sets the view
 * model's refresh flag and asks it to reload the dashboard. The validation result can log the user
 * out and restart the auth activity, and can show an update dialog.
 */
package com.belnolia.smsapp.ui.main.employeehome.dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.auth.LocalData
import com.belnolia.smsapp.data.models.auth.UserValidation
import com.belnolia.smsapp.data.models.empdashboard.EmpDashboardInfo
import com.belnolia.smsapp.data.models.employee.Subtype
import com.belnolia.smsapp.ui.common.AppUpdateDialog
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.common.dashboard.AdminDashboardAppMessageMenu
import com.belnolia.smsapp.ui.common.dashboard.AdminDashboardContactUsCard
import com.belnolia.smsapp.ui.common.dashboard.noticedisplaydashboard.DashboardAudioAnnouncementCard
import com.belnolia.smsapp.ui.common.dashboard.noticedisplaydashboard.DashboardTextNoticeCard
import com.belnolia.smsapp.ui.common.dashboard.studentbirthday.StudentBirthdayHighlights
import com.belnolia.smsapp.ui.main.AuthActivity
import com.belnolia.smsapp.ui.main.employeehome.dashboard.component.EmpDashboardManageMenu
import com.belnolia.smsapp.ui.main.employeehome.dashboard.component.EmpProfileCard
import com.belnolia.smsapp.ui.main.employeehome.dashboard.component.StdEmpDetailsInfoRow
import com.belnolia.smsapp.ui.main.employeehome.dashboard.skeletonloader.SkeletonLoader
import com.belnolia.smsapp.ui.theme.AppTheme
import com.belnolia.smsapp.ui.utils.startNewActivity

import org.json.JSONObject

/**
 * Keeps only remembered UI state of its own and reads every flow with collectAsState, so each new
 * value recomposes the section that reads it. Sections are composed in a fixed order inside one
 * scrolling column, so the validation progress bar or update dialog comes after the dashboard
 * content.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun EmployeeDashboardScreen(
    viewModel: EmployeeDashboardViewModel,
    navController: NavController,
) {

    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current

    // Holds the last stored user data seen, with every field empty at first. remember keeps it
    // across recompositions, and it is overwritten each time the data store flow reports success.
    val localDataObj = remember { mutableStateOf(LocalData("","","","","","","","")) }

    AppTheme {

        // The refresh flag lives in the view model. Setting it true before reloading shows the
        // indicator at once. This function never sets it back to false.
        val pullRefreshState = rememberPullRefreshState(
            refreshing = viewModel.isRefreshing.value,
            onRefresh = {
                viewModel.isRefreshing.value = true
                viewModel.getEmpDashboard()
            }
        )

        // Remembered so the subtypes survive recomposition. It is filled only from the
        // LaunchedEffect below, never during composition; 0 means no subtype is selected.
        val subtypesList = remember { mutableStateOf(mutableListOf<Subtype>()) }
        val selectedTypeId = remember { mutableStateOf(0) }

        // The Box lets the pull-refresh modifier cover the whole page and lets the indicator sit
        // over the column.
        Box(modifier = Modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState),
            contentAlignment = Alignment.TopStart
        ) {
            // A single vertically scrolling column holds every section, so sections stack in the
            // order they are composed below.
            Column(verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            ) {

                val userInfoFromDataStore by viewModel.userInfoFromDataStore.collectAsState()
                // Loading draws a skeleton. Success copies the result into localDataObj during
                // composition, and since that is a state write, readers of localDataObj recompose
                // with the new value. Any other state keeps the previous value.
                when (userInfoFromDataStore) {
                    Resource.Loading -> {
                        SkeletonLoader()
                    }
                    is Resource.Success -> {
                        localDataObj.value = (userInfoFromDataStore as Resource.Success<LocalData>).result
                    }
                    else -> {

                    }
                }

                val empDashboardInfoObj by viewModel.empDashboardInfo.collectAsState()
                // Only success draws the dashboard. Loading draws a second skeleton below any
                // skeleton from the user data, and failure passes the error body to onAPIFailed.
                when (empDashboardInfoObj) {
                    is Resource.Loading -> {
                        SkeletonLoader()
                    }
                    is Resource.Success -> {
                        val empDashboardInfo = (empDashboardInfoObj as Resource.Success<EmpDashboardInfo>).result
                        // The card gets both the server's employee info and the locally stored
                        // user data. The profile action is given the whole dashboard info, not
                        // just the employee part.
                        EmpProfileCard(
                            empDashboardInfo.employeeinfo,
                            localDataObj.value,
                            navController,
                            NavigateToProfileAction(navController, empDashboardInfo)
                        )

                        // The quick menu items come from QuickMenuRowContent and are spaced evenly
                        // with SpaceAround.
                        LazyRow (
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 10.dp, horizontal = 3.dp),
                            horizontalArrangement = Arrangement.SpaceAround,
                            content = QuickMenuRowContent(navController)
                        )

                        AdminDashboardAppMessageMenu(NavigateToDashboardAction(navController))

                        // With an empty birthday list the section is skipped entirely rather than
                        // drawn empty.
                        if(empDashboardInfo.birthday.isNotEmpty()) {
                            StudentBirthdayHighlights(empDashboardInfo.birthday)
                        }

                        Column(verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 5.dp)
                        ) {

                            // The title shows even when there are no notices, because only the
                            // list below is guarded.
                            Text(
                                text = "Notice Board",
                                style = MaterialTheme.typography.titleSmall,
                                fontWeight = FontWeight.Bold,
                                modifier = Modifier.padding(start = 10.dp, top = 5.dp, bottom = 0.dp)
                            )

                            if(empDashboardInfo.noticeinfo.isNotEmpty()) {
                                // Notices draw in ascending noticedate order. sortedBy is stable,
                                // so notices with equal dates keep the order the server sent.
                                val sortedList = empDashboardInfo.noticeinfo.sortedBy { it.noticedate }
                                sortedList.forEach {
                                    // Audio and text notices use different cards, but both open
                                    // the same notice screen when tapped.
                                    if(it.isaudio) {
                                        DashboardAudioAnnouncementCard(it, NavigateToAudioNotice(navController))
                                    } else {
                                        DashboardTextNoticeCard(it, NavigateToAudioNoticeAlt(navController))
                                    }
                                }
                            }

                        }

                        StdEmpDetailsInfoRow(navController)

                        // Keyed on the dashboard info, so loadSubtypes runs when a result that is
                        // not equal to the last one arrives, not on every recomposition.
                        LaunchedEffect(empDashboardInfo) {
                            loadSubtypes(empDashboardInfo, subtypesList)
                        }

                        // Read during composition, so the section appears once loadSubtypes has
                        // set a list with entries.
                        if(subtypesList.value.isNotEmpty()) {

                            Text(
                                text = "Assigned Classes",
                                style = MaterialTheme.typography.titleSmall,
                                fontWeight = FontWeight.ExtraBold,
                                modifier = Modifier.padding(start = 12.dp,top=8.dp)
                            )

                            // The card wraps the content built by
                            // EmployeeDashboardSubjectsContent, which receives the subtype list
                            // state, the selected id state and the dashboard info.
                            Card(
                                shape = RectangleShape,
                                colors = CardDefaults.cardColors(containerColor = Color.White),
                                elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 8.dp)
                                    .padding(top = 10.dp)
                            ) {
                                EmployeeDashboardSubjectsContent(subtypesList, selectedTypeId, empDashboardInfo)
                            }

                        }

                        // The contact card gets both the controller and a separate navigation
                        // action built from it.
                        AdminDashboardContactUsCard(navController, NavigateToContactUsAction(navController))

                        EmpDashboardManageMenu(navController)

                    }
                    is Resource.Failure -> {
                        onAPIFailed((empDashboardInfoObj as Resource.Failure).errorMsgBody)
                    }
                    else -> {}
                }

                // Log out when the account is deactivated, disabled or its role no longer matches the stored one
                val userValidationObj by viewModel.userValidationById.collectAsState()
                // A failure body is parsed as JSON. A body that is not JSON, or one missing
                // isdeactivated or role, throws and is caught, so nothing happens. Otherwise a
                // deactivated flag or a role that differs from the stored one logs out and
                // restarts the auth activity.
                when (userValidationObj) {
                    is Resource.Failure -> {
                        try {
                            val errorBody = JSONObject((userValidationObj as Resource.Failure).errorMsgBody)
                            val isDeactivated = (errorBody.getBoolean("isdeactivated"))
                            if (isDeactivated) {
                                viewModel.logout()
                                context.startNewActivity(AuthActivity::class.java)
                            }
                            // Both roles are uppercased before comparing, so "teacher" and
                            // "TEACHER" count as the same role and do not log the user out.
                            if(errorBody.getString("role").uppercase() != localDataObj.value.role.uppercase()) {
                                viewModel.logout()
                                context.startNewActivity(AuthActivity::class.java)
                            }
                        } catch (e: Exception) {

                        }
                    }
                    is Resource.Loading -> {
                        // The progress bar is drawn inside the scrolling column, after the
                        // dashboard sections.
                        FullScreenProgressbar()
                    }
                    is Resource.Success -> {

                        val userValidation = (userValidationObj as Resource.Success<UserValidation>).result

                        // The checks run once per result and stored role, and at most one of them
                        // triggers logout and restarts the auth activity.
                        LaunchedEffect(userValidation, localDataObj.value.role) {
                        // Deactivation is checked first, then role, then appenabled. For example,
                        // with isdeactivated false, role "Teacher" against a stored "TEACHER", and
                        // appenabled false, the role check passes and the third branch logs out.
                        if (userValidation.isdeactivated) {
                            viewModel.logout()
                            context.startNewActivity(AuthActivity::class.java)
                        }

                        else if(userValidation.role.uppercase() != localDataObj.value.role.uppercase()) {
                            viewModel.logout()
                            context.startNewActivity(AuthActivity::class.java)
                        }

                        else if (!userValidation.appenabled) {
                            viewModel.logout()
                            context.startNewActivity(AuthActivity::class.java)
                        }
                        }

                        // The fixed string and andlatestversion are compared for equality ignoring
                        // case, not ordered. Any difference, in either direction, shows the
                        // dialog, and an exact match hides it.
                        if("1.10.38".uppercase() != userValidation.andlatestversion.uppercase()) {
                            // Only a forceappupdate value of 1 makes the update forced. Dismissing
                            // does nothing, so the dialog's own handling decides whether it can be
                            // closed.
                            AppUpdateDialog(
                                newVersion = userValidation.andlatestversion,
                                forceUpdate = userValidation.forceappupdate == 1,
                                onDismissRequest = NoOpAction.INSTANCE,
                                onConfirmUpdate = OpenPlayStoreAction(uriHandler)
                            )
                        }

                    }
                    else -> {}
                }
            }

            // Composed after the column inside the Box, so it draws over the content, aligned to
            // the top center.
            PullRefreshIndicator(
                refreshing = viewModel.isRefreshing.value,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter))
        }

    }
}

/**
 * Draws one labelled row: name at the start, subname pushed to the end by SpaceBetween, then a
 * divider.
 */
@Composable
fun SubjectCommonItem(name: String, subname: String) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
    ) {

        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .fillMaxWidth()
                .padding(5.dp)
        ) {

            Text(name)
            Text(subname)

        }

        // The thin divider under each row keeps stacked items visually separated.
        HorizontalDivider(thickness = 0.5.dp)

    }
}
