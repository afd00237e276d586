/*
 * Builds the nested assignments graph, with home as the start destination and create and detail
 * reached from it. Every destination fetches its view model through the graph entry that getParent
 * returns, so state set on one screen is still there on the next.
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
import com.belnolia.smsapp.ui.main.adminhome.assignments.AssignmentEmpViewModel
import com.belnolia.smsapp.ui.main.adminhome.assignments.AssignmentHomeScreen
import com.belnolia.smsapp.ui.main.adminhome.assignments.create.AssignmentCreateScreen
import com.belnolia.smsapp.ui.main.adminhome.assignments.details.AssignmentDetailScreen
import com.belnolia.smsapp.ui.utils.getParent

/**
 * The assignment list, create and detail screens share one AssignmentEmpViewModel scoped to the
 * Assignments graph.
 */
fun NavGraphBuilder.assignmentsAdminNav(navController: NavController) {
    // Navigating to AdminAppScreen.Assignments.route lands on the home list.
    navigation(
        startDestination = AdminAppScreen.Assignments.Home.route,
        route = AdminAppScreen.Assignments.route
    ) {
        // Home and the other destinations resolve the same graph entry, so they all receive the
        // same AssignmentEmpViewModel instance.
        composable(route = AdminAppScreen.Assignments.Home.route) {
            val parentEntry = navController.getParent(it, AdminAppScreen.Assignments.route)
            val viewModel = hiltViewModel<AssignmentEmpViewModel>(parentEntry)
            AssignmentHomeScreen(viewModel = viewModel, navController = navController)
        }

        // Create takes no arguments and works only with the shared view model.
        composable(route = AdminAppScreen.Assignments.Create.route) {
            val parentEntry = navController.getParent(it, AdminAppScreen.Assignments.route)
            val viewModel = hiltViewModel<AssignmentEmpViewModel>(parentEntry)
            AssignmentCreateScreen(viewModel = viewModel, navController = navController)
        }

        // The lists append the assignment id to the details route.
        composable(
            route = "${AdminAppScreen.Assignments.Details.route}/{id}",
            arguments = listOf(navArgument("id") { type = NavType.IntType })
        ) {
            // Appending "/7" to the details route gives id 7; a missing arguments bundle leaves
            // the destination blank.
            val id = it.arguments?.getInt("id")
            val parentEntry = navController.getParent(it, AdminAppScreen.Assignments.route)
            val viewModel = hiltViewModel<AssignmentEmpViewModel>(parentEntry)
            if (id != null) {
                AssignmentDetailScreen(id = id, viewModel = viewModel, navController = navController)
            }
        }
    }
}
