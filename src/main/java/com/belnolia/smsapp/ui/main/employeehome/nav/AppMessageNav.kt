/*
 * Adds the employee's app message section as a nested graph that starts at the dashboard. Each
 * destination finds the graph's back stack entry through getParent and hands it to hiltViewModel,
 * so the view model lives as long as the graph is on the back stack and not just one screen.
 */
package com.belnolia.smsapp.ui.main.employeehome.nav

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation

import com.belnolia.smsapp.ui.EmployeeAppScreen
import com.belnolia.smsapp.ui.common.appmessage.AppMessageDashboardScreen
import com.belnolia.smsapp.ui.common.appmessage.AppMessageViewModel
import com.belnolia.smsapp.ui.common.appmessage.create.AppMessageClassSectionScreen
import com.belnolia.smsapp.ui.common.appmessage.create.AppMessageCreateScreen
import com.belnolia.smsapp.ui.common.appmessage.create.AppMessageStudentsScreen
import com.belnolia.smsapp.ui.utils.getParent

/**
 * The common app message screens open with callFrom 2, which makes them navigate by
 * EmployeeAppScreen routes. All four share one AppMessageViewModel scoped to the AppMessage graph,
 * so the class, section and student pickers work on the message the detail screen has loaded.
 */
fun NavGraphBuilder.empAppMessageNav(navController: NavController) {
    // This route names the whole graph, and getParent looks the parent entry up by it.
    navigation(
        startDestination = EmployeeAppScreen.AppMessage.Dashboard.route,
        route = EmployeeAppScreen.AppMessage.route
    ) {
        composable(EmployeeAppScreen.AppMessage.Dashboard.route) {
            val parentEntry = navController.getParent(it, EmployeeAppScreen.AppMessage.route)
            val viewModel = hiltViewModel<AppMessageViewModel>(parentEntry)
            AppMessageDashboardScreen(viewModel, navController, 2)
        }

        // The dashboard appends the message id to the detail route.
        composable(
            route = "${EmployeeAppScreen.AppMessage.MessageDetail.route}/{id}",
            arguments = listOf(navArgument("id") { type = NavType.IntType })
        ) {
            // IntType makes the id arrive as an Int; with no arguments bundle, id is null.
            val id = it.arguments?.getInt("id")
            val parentEntry = navController.getParent(it, EmployeeAppScreen.AppMessage.route)
            val viewModel = hiltViewModel<AppMessageViewModel>(parentEntry)
            // Without an id the destination draws nothing.
            if (id != null) {
                AppMessageCreateScreen(id = id, viewModel = viewModel, navController = navController, callFrom = 2)
            }
        }

        // The picker routes take no argument; they get only the shared view model and the
        // controller.
        composable(EmployeeAppScreen.AppMessage.MessageDetail.ClassSection.route) {
            val parentEntry = navController.getParent(it, EmployeeAppScreen.AppMessage.route)
            val viewModel = hiltViewModel<AppMessageViewModel>(parentEntry)
            AppMessageClassSectionScreen(viewModel = viewModel, navController = navController)
        }

        composable(EmployeeAppScreen.AppMessage.MessageDetail.Students.route) {
            val parentEntry = navController.getParent(it, EmployeeAppScreen.AppMessage.route)
            val viewModel = hiltViewModel<AppMessageViewModel>(parentEntry)
            AppMessageStudentsScreen(viewModel = viewModel, navController = navController)
        }
    }
}
