/*
 * Builds the nested leave graph: the request list is the start destination, and the profile takes
 * the request id in its path. Both destinations pass the AdminLeave route to getParent and build
 * their view model on the returned entry, so they share one instance.
 */
package com.belnolia.smsapp.ui.main.adminhome.nav

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import com.belnolia.smsapp.ui.AdminAppScreen
import com.belnolia.smsapp.ui.main.adminhome.leave.AdminLeaveScreen
import com.belnolia.smsapp.ui.main.adminhome.leave.AdminLeaveViewModel
import com.belnolia.smsapp.ui.main.adminhome.leave.profile.LeaveProfileScreen
import com.belnolia.smsapp.ui.utils.getParent

/**
 * Leave requests and the profile of one request share one AdminLeaveViewModel scoped to the
 * AdminLeave graph.
 */
fun NavGraphBuilder.leaveAdminNav(navController: NavController) {
    navigation(
        startDestination = AdminAppScreen.AdminLeave.Home.route,
        route = AdminAppScreen.AdminLeave.route
    ) {
        // Navigating to AdminLeave.route enters the graph here.
        composable(route = AdminAppScreen.AdminLeave.Home.route) {
            val parentEntry = navController.getParent(it, AdminAppScreen.AdminLeave.route)
            val viewModel = hiltViewModel<AdminLeaveViewModel>(parentEntry)
            AdminLeaveScreen(viewModel = viewModel, navController = navController)
        }

        // The list card appends the leave id to the profile route.
        composable(
            route = "${AdminAppScreen.AdminLeave.AdminLeaveProfile.route}/{id}",
            arguments = listOf(navArgument("id") { type = NavType.IntType })
        ) {
            // The profile route followed by "/5" gives id 5; a non-numeric segment does not match
            // the Int argument.
            val id = it.arguments?.getInt("id")
            val parentEntry = navController.getParent(it, AdminAppScreen.AdminLeave.route)
            val viewModel = hiltViewModel<AdminLeaveViewModel>(parentEntry)
            // A null id, which only a missing arguments bundle produces, leaves the destination
            // blank.
            if (id != null) {
                LeaveProfileScreen(id = id, viewModel = viewModel, navController = navController)
            }
        }
    }
}
