package com.belnolia.smsapp.ui.main.employeehome.nav

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.belnolia.smsapp.ui.EmployeeAppScreen
import com.belnolia.smsapp.ui.main.employeehome.dashboard.EmployeeDashboardScreen
import com.belnolia.smsapp.ui.main.employeehome.dashboard.EmployeeDashboardViewModel

/**
 * The dashboard is the host's start destination. It has no nested screens, so it is a plain
 * destination; getTitle falls back to the Dashboard title for it.
 */
fun NavGraphBuilder.empDashboardNav(navController: NavController) {
    composable(EmployeeAppScreen.Dashboard.route) {
        val viewModel: EmployeeDashboardViewModel = hiltViewModel()
        EmployeeDashboardScreen(viewModel = viewModel, navController = navController)
    }
}
