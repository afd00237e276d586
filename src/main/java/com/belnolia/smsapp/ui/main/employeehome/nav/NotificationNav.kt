/*
 * Adds a nested notice navigation graph with four destinations: the notice board, simple notice,
 * audio notice and notification list screens. Each destination looks up the Notice graph's back
 * stack entry and asks Hilt for a NotificationViewModel with it. That way every screen gets the
 * same instance, and state set on one screen is still there after navigating to another inside the
 * graph.
 */
package com.belnolia.smsapp.ui.main.employeehome.nav

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.belnolia.smsapp.ui.EmployeeAppScreen
import com.belnolia.smsapp.ui.common.notification.NotificationViewModel
import com.belnolia.smsapp.ui.common.notification.NoticeBoardScreen
import com.belnolia.smsapp.ui.common.notification.audionotice.AudioNoticeScreen
import com.belnolia.smsapp.ui.common.notification.notificationhistory.NotificationListScreen
import com.belnolia.smsapp.ui.common.notification.simplenotice.SimpleNoticeScreen
import com.belnolia.smsapp.ui.utils.getParent

/**
 * navController is used to resolve the parent graph entry and is also passed to each screen for
 * navigation.
 */
fun NavGraphBuilder.NotificationNav(
    navController: NavController
) {
    // Navigating to Notice.route opens Notice.Home, the startDestination.
    navigation(
        startDestination = EmployeeAppScreen.Notice.Home.route,
        route = EmployeeAppScreen.Notice.route
    ) {
        // All notice screens share one view model scoped to the parent graph entry
        composable(EmployeeAppScreen.Notice.Home.route) {
            val parentEntry = navController.getParent(it, EmployeeAppScreen.Notice.route)
            val viewModel = hiltViewModel<NotificationViewModel>(parentEntry)
            NoticeBoardScreen(navController, viewModel)
        }
        composable(EmployeeAppScreen.Notice.SimpleNotice.route) {
            val parentEntry = navController.getParent(it, EmployeeAppScreen.Notice.route)
            val viewModel = hiltViewModel<NotificationViewModel>(parentEntry)
            SimpleNoticeScreen(navController, viewModel)
        }

        composable(EmployeeAppScreen.Notice.AudioNotice.route) {
            val parentEntry = navController.getParent(it, EmployeeAppScreen.Notice.route)
            val viewModel = hiltViewModel<NotificationViewModel>(parentEntry)
            AudioNoticeScreen(navController, viewModel)
        }
        composable(EmployeeAppScreen.Notice.NotificationList.route) {
            val parentEntry = navController.getParent(it, EmployeeAppScreen.Notice.route)
            val viewModel = hiltViewModel<NotificationViewModel>(parentEntry)
            // Unlike the other destinations, this one passes a third argument, the constant 2, to
            // NotificationListScreen.
            NotificationListScreen(navController, viewModel, 2)
        }
    }
}
