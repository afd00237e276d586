/*
 * Adds the teacher's assignment section as a nested graph that starts at the assignment home. Each
 * destination finds the graph's own back stack entry with getParent and passes it to
 * hiltViewModel, so the view model outlives any single screen and is cleared only when the graph
 * leaves the back stack.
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
import com.belnolia.smsapp.ui.main.adminhome.assignments.AssignmentEmpHomeScreen
import com.belnolia.smsapp.ui.main.adminhome.assignments.AssignmentEmpViewModel
import com.belnolia.smsapp.ui.main.adminhome.assignments.create.AssignmentCreateScreen
import com.belnolia.smsapp.ui.main.adminhome.assignments.details.AssignmentDetailScreen
import com.belnolia.smsapp.ui.utils.getParent

/**
 * The teacher's own assignments, with the create and detail screens the admin home uses. All three
 * share one AssignmentEmpViewModel scoped to the Assignments graph.
 */
fun NavGraphBuilder.empAssignmentsNav(navController: NavController) {
    // The graph route is what getParent searches for, so it must match the route passed in each
    // destination.
    navigation(
        startDestination = EmployeeAppScreen.Assignments.Home.route,
        route = EmployeeAppScreen.Assignments.route
    ) {
        composable(EmployeeAppScreen.Assignments.Home.route) {
            val parentEntry = navController.getParent(it, EmployeeAppScreen.Assignments.route)
            val viewModel = hiltViewModel<AssignmentEmpViewModel>(parentEntry)
            AssignmentEmpHomeScreen(viewModel = viewModel, navController = navController)
        }

        // Create has no argument; it works only through the shared view model.
        composable(EmployeeAppScreen.Assignments.Create.route) {
            val parentEntry = navController.getParent(it, EmployeeAppScreen.Assignments.route)
            val viewModel = hiltViewModel<AssignmentEmpViewModel>(parentEntry)
            AssignmentCreateScreen(viewModel = viewModel, navController = navController)
        }

        // The list appends the assignment id to the details route.
        composable(
            route = "${EmployeeAppScreen.Assignments.Details.route}/{id}",
            arguments = listOf(navArgument("id") { type = NavType.IntType })
        ) {
            // With no arguments bundle the id is null.
            val id = it.arguments?.getInt("id")
            val parentEntry = navController.getParent(it, EmployeeAppScreen.Assignments.route)
            val viewModel = hiltViewModel<AssignmentEmpViewModel>(parentEntry)
            // Without an id the details destination draws nothing.
            if (id != null) {
                AssignmentDetailScreen(id = id, viewModel = viewModel, navController = navController)
            }
        }
    }
}
