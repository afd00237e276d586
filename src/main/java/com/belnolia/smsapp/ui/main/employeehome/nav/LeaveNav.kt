/*
 * Adds a nested navigation graph for leave. Its only destination is its start route, Leave.Home,
 * which renders LeaveScreen with a Hilt LeaveViewModel.
 */
package com.belnolia.smsapp.ui.main.employeehome.nav

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.belnolia.smsapp.ui.EmployeeAppScreen
import com.belnolia.smsapp.ui.common.leave.LeaveScreen
import com.belnolia.smsapp.ui.common.leave.LeaveViewModel
import com.belnolia.smsapp.ui.utils.getParent

fun NavGraphBuilder.leaveNav(navController: NavController) {
    navigation(startDestination = EmployeeAppScreen.Leave.Home.route, route = EmployeeAppScreen.Leave.route) {
        composable(route = EmployeeAppScreen.Leave.Home.route) {
            // The view model is scoped to the parent graph entry
            val parentEntry = navController.getParent(it, EmployeeAppScreen.Leave.route)
            // Passing parentEntry rather than the destination's own entry ties the view model's
            // lifetime to the Leave graph staying on the back stack.
            val viewModel = hiltViewModel<LeaveViewModel>(parentEntry)
            LeaveScreen(navController, viewModel)
        }
    }
}
