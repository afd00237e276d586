/*
 * Builds the nested app message graph. Each destination passes the graph route to getParent and
 * hands the returned entry to hiltViewModel, so all four ask the same store for their view model.
 * A destination that passed its own entry instead would get a separate instance that does not
 * share that state.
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
import com.belnolia.smsapp.ui.common.appmessage.AppMessageDashboardScreen
import com.belnolia.smsapp.ui.common.appmessage.AppMessageViewModel
import com.belnolia.smsapp.ui.common.appmessage.create.AppMessageClassSectionScreen
import com.belnolia.smsapp.ui.common.appmessage.create.AppMessageCreateScreen
import com.belnolia.smsapp.ui.common.appmessage.create.AppMessageStudentsScreen
import com.belnolia.smsapp.ui.utils.getParent

/**
 * The app message screens open with callFrom 3, which makes them navigate by AdminAppScreen
 * routes. All four share one AppMessageViewModel scoped to the AppMessage graph, so the class,
 * section and student pickers work on the message the detail screen has loaded.
 */
fun NavGraphBuilder.appMessageAdminNav(navController: NavController) {
    // Navigating to AppMessage.route enters this graph at the dashboard.
    navigation(
        startDestination = AdminAppScreen.AppMessage.Dashboard.route,
        route = AdminAppScreen.AppMessage.route
    ) {
        composable(route = AdminAppScreen.AppMessage.Dashboard.route) {
            val parentEntry = navController.getParent(it, AdminAppScreen.AppMessage.route)
            val viewModel = hiltViewModel<AppMessageViewModel>(parentEntry)
            AppMessageDashboardScreen(viewModel, navController, 3)
        }

        // The detail route carries the message id, as the dashboard builds it.
        composable(
            route = "${AdminAppScreen.AppMessage.MessageDetail.route}/{id}",
            arguments = listOf(navArgument("id") { type = NavType.IntType })
        ) {
            // The detail route followed by "/42" yields id 42; because the argument is IntType, a
            // non-numeric segment does not match this destination.
            val id = it.arguments?.getInt("id")
            val parentEntry = navController.getParent(it, AdminAppScreen.AppMessage.route)
            val viewModel = hiltViewModel<AppMessageViewModel>(parentEntry)
            // With no arguments bundle, the destination composes nothing rather than a screen with
            // a made-up id.
            if (id != null) {
                AppMessageCreateScreen(id = id, viewModel = viewModel, navController = navController, callFrom = 3)
            }
        }

        // The picker routes carry no arguments, so everything they show comes from the shared view
        // model's current state.
        composable(route = AdminAppScreen.AppMessage.MessageDetail.ClassSection.route) {
            val parentEntry = navController.getParent(it, AdminAppScreen.AppMessage.route)
            val viewModel = hiltViewModel<AppMessageViewModel>(parentEntry)
            AppMessageClassSectionScreen(viewModel = viewModel, navController = navController)
        }

        // Uses the same scoping as the class and section picker, so choices made in either picker
        // land in the one view model.
        composable(route = AdminAppScreen.AppMessage.MessageDetail.Students.route) {
            val parentEntry = navController.getParent(it, AdminAppScreen.AppMessage.route)
            val viewModel = hiltViewModel<AppMessageViewModel>(parentEntry)
            AppMessageStudentsScreen(viewModel = viewModel, navController = navController)
        }
    }
}
