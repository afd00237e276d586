/*
 * Renders the employee dashboard inside the app theme as one vertically scrolling column driven by
 * two view-model state streams. The admission settings stream decides whether the employee module
 * is enabled, and if it is not, a blocking dialog sends the user to the admin dashboard. The
 * dashboard stream supplies the data passed to each card. The two streams are handled
 * independently, so dashboard cards can still appear behind the disabled-module dialog.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.ui.AdminAppScreen
import com.belnolia.smsapp.ui.common.ConfirmationDialogNonCancelable
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.main.ProgressDialogNonCancelable
import com.belnolia.smsapp.ui.theme.AppTheme

@Composable
fun EmployeeDashboardScreen(
    viewModel: EmployeeDashboardViewModel,
    navController: NavController
) {
    AppTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {


            // collectAsState subscribes during composition, so each new settings value recomposes
            // this block; any state other than the three handled ones draws nothing.
            when (val res = viewModel.admissionSettings.collectAsState().value) {
                is Resource.Failure -> {
                    // The error body from the failed settings request is handed to the shared
                    // failure handler, and the dashboard section below still renders on its own.
                    onAPIFailed(res.errorMsgBody)
                }
                is Resource.Loading -> ProgressDialogNonCancelable()
                is Resource.Success -> {
                    // Employee module disabled: send the user back to the admin dashboard
                    if (!res.result.admissionprocess.employeeadmission) {
                        // Because this is called on every recomposition while the flag is false,
                        // the dialog stays on screen until its confirm action navigates away.
                        ConfirmationDialogNonCancelable(
                            "Employee Module Not Enabled",
                            onConfirm = {
                                navController.navigate(AdminAppScreen.AdminDashboard.route) {
                                    // Popping up to the graph root inclusively clears the whole
                                    // back stack, so pressing back after the redirect cannot
                                    // return to this screen.
                                    popUpTo(navController.graph.id) {
                                        inclusive = true
                                    }
                                }
                            }
                        )
                    }
                }
                else -> {
                }
            }


            // While loading, this section shows a spinner placed 100dp below the top in a
            // full-size box, unlike the dialog used for the settings stream.
            when (val res = viewModel.empDash.collectAsState().value) {
                is Resource.Failure -> {
                    onAPIFailed(res.errorMsgBody)
                }
                is Resource.Loading -> {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(top = 100.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        FullScreenProgressbar()
                    }
                }
                is Resource.Success -> {
                    // The same dashboard result is handed to each card below; the attendance card
                    // receives only the NavController.
                    DashboardTopCard(res.result, navController)
                    SubjectHighlights(res.result)
                    Spacer(modifier = Modifier.height(10.dp))
                    EmployeeDashboardCard(res.result, navController)
                    Spacer(modifier = Modifier.height(10.dp))
                    SubjectDashboardCard(res.result, navController)
                    AttendanceReportCard(navController)
                }
                else -> {
                }
            }
        }
    }
}
