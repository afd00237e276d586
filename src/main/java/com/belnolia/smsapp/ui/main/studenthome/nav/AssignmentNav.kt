/*
 * Registers the student assignment screens as one nested graph. Home is the start destination, and
 * the detail route ends in an Int id. Both destinations pass the graph's entry, found by getParent
 * with the Assignment route, to hiltViewModel. As a result, the detail works on the same state the
 * list loaded.
 */
package com.belnolia.smsapp.ui.main.studenthome.nav

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import com.belnolia.smsapp.ui.StudentAppScreen
import com.belnolia.smsapp.ui.main.studenthome.assignments.AssignMentScreen
import com.belnolia.smsapp.ui.main.studenthome.assignments.StudentAssignmentDetailScreen
import com.belnolia.smsapp.ui.main.studenthome.assignments.StudentsAssignmentsViewModel
import com.belnolia.smsapp.ui.utils.getParent

/**
 * The list and the detail share one StudentsAssignmentsViewModel, scoped to the Assignment graph.
 */
fun NavGraphBuilder.assignmentNav(navController: NavController) {
    navigation(
        startDestination = StudentAppScreen.Assignment.Home.route,
        route = StudentAppScreen.Assignment.route
    ) {
        composable(StudentAppScreen.Assignment.Home.route) {
            // The owner passed here, not this destination's own entry, decides which ViewModel
            // instance is returned.
            val viewModel = hiltViewModel<StudentsAssignmentsViewModel>(
                navController.getParent(it, StudentAppScreen.Assignment.route)
            )
            AssignMentScreen(viewModel, navController)
        }
        // The "{id}" placeholder is filled by navigating to the detail route followed by "/" and
        // the number, for example ".../7".
        composable(
            "${StudentAppScreen.Assignment.AssignmentsDetails.route}/{id}",
            arguments = listOf(navArgument(name = "id") { type = NavType.IntType })
        ) {
            // If no arguments bundle is present, the detail screen is given 0 as the id.
            val id = it.arguments?.getInt("id") ?: 0
            val viewModel = hiltViewModel<StudentsAssignmentsViewModel>(
                navController.getParent(it, StudentAppScreen.Assignment.route)
            )
            StudentAssignmentDetailScreen(id, viewModel, navController)
        }
    }
}
