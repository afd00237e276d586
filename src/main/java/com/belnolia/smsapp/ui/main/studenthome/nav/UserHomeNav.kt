package com.belnolia.smsapp.ui.main.studenthome.nav

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.belnolia.smsapp.ui.StudentAppScreen
import com.belnolia.smsapp.ui.main.studenthome.dashboard.DashBoardViewModel
import com.belnolia.smsapp.ui.main.studenthome.dashboard.studentDashboardScreen

/**
 * The dashboard is the host's start destination. UserHome has no nested screens, so it is a plain
 * destination rather than a nested graph.
 */
fun NavGraphBuilder.userHomeNav(navController: NavController) {
    composable(StudentAppScreen.UserHome.route) {
        val viewModel = hiltViewModel<DashBoardViewModel>()
        studentDashboardScreen(viewModel, navController)
    }
}
