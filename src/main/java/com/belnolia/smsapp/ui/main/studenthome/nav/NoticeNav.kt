/*
 * Registers a nested navigation graph for the student notice section, which opens on the notice
 * board and also holds the simple-notice, audio-notice and notification-list destinations. Each
 * destination asks Hilt for its ViewModel using the owner that getParent resolves for the
 * section's graph route, not the destination's own back stack entry. As a result, all four screens
 * work with the same instance for as long as that owner lives.
 */
package com.belnolia.smsapp.ui.main.studenthome.nav

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.belnolia.smsapp.ui.StudentAppScreen
import com.belnolia.smsapp.ui.common.notification.NotificationViewModel
import com.belnolia.smsapp.ui.common.notification.NoticeBoardScreen
import com.belnolia.smsapp.ui.common.notification.audionotice.AudioNoticeScreen
import com.belnolia.smsapp.ui.common.notification.notificationhistory.NotificationListScreen
import com.belnolia.smsapp.ui.common.notification.simplenotice.SimpleNoticeScreen
import com.belnolia.smsapp.ui.utils.getParent

// All notice screens share one NotificationViewModel scoped to the parent graph entry.
fun NavGraphBuilder.noticeNav(navController: NavController) {
    // Navigating to StudentAppScreen.Notice.route lands on the Home destination. The same route
    // string is the key every destination below uses to find the shared owner.
    navigation(
        startDestination = StudentAppScreen.Notice.Home.route,
        route = StudentAppScreen.Notice.route
    ) {
        composable(StudentAppScreen.Notice.Home.route) {
            // Because the owner is found by the Notice route, leaving this screen for a sibling
            // destination does not create a fresh ViewModel.
            val vm = hiltViewModel<NotificationViewModel>(
                navController.getParent(it, StudentAppScreen.Notice.route)
            )
            NoticeBoardScreen(navController = navController, viewModel = vm)
        }
        composable(route = StudentAppScreen.Notice.SimpleNotice.route){
            val vm = hiltViewModel<NotificationViewModel>(
                navController.getParent(it, StudentAppScreen.Notice.route)
            )
            SimpleNoticeScreen(navController = navController, viewModel = vm)
        }
        composable(route = StudentAppScreen.Notice.AudioNotice.route){
            val vm = hiltViewModel<NotificationViewModel>(
                navController.getParent(it, StudentAppScreen.Notice.route)
            )
            AudioNoticeScreen(navController = navController, viewModel = vm)
        }
        composable(route = StudentAppScreen.Notice.NotificationList.route){
            val vm = hiltViewModel<NotificationViewModel>(
                navController.getParent(it, StudentAppScreen.Notice.route)
            )
            // Unlike the other destinations, this screen takes an extra positional Int argument.
            NotificationListScreen(navController = navController, viewModel = vm, 1)
        }
    }
}
