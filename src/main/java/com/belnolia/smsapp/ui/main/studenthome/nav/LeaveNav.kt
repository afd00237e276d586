/*
 * Adds a nested navigation graph for leave whose single destination, the Home route, is its start
 * destination. Its screen gets a LeaveViewModel from Hilt, keyed to the graph's back stack entry,
 * and passes it with the NavController to LeaveScreen.
 */
package com.belnolia.smsapp.ui.main.studenthome.nav

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.belnolia.smsapp.ui.StudentAppScreen
import com.belnolia.smsapp.ui.common.leave.LeaveScreen
import com.belnolia.smsapp.ui.common.leave.LeaveViewModel
import com.belnolia.smsapp.ui.utils.getParent

fun NavGraphBuilder.leaveNav(navController: NavController) {
    navigation(
        startDestination = StudentAppScreen.Leave.Home.route,
        route = StudentAppScreen.Leave.route
    ) {
        composable(StudentAppScreen.Leave.Home.route) { backStackEntry ->
            // The view model is scoped to the nested graph's entry so it is shared across its screens
            val parentEntry = navController.getParent(backStackEntry, StudentAppScreen.Leave.route)
            val viewModel = hiltViewModel<LeaveViewModel>(parentEntry)
            // Arguments are positional here: the NavController comes first, then the view model.
            LeaveScreen(navController, viewModel)
        }
    }
}
