/*
 * Registers the employee syllabus section as a nested navigation graph whose only destination is
 * the syllabus home screen. That screen gets its SyllabusViewModel from the graph's own back stack
 * entry, found with getParent, so the view model is kept while the graph stays on the back stack.
 */
package com.belnolia.smsapp.ui.main.employeehome.nav

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.belnolia.smsapp.ui.EmployeeAppScreen
import com.belnolia.smsapp.ui.common.syllabus.SyllabusScreen
import com.belnolia.smsapp.ui.common.syllabus.SyllabusViewModel
import com.belnolia.smsapp.ui.utils.getParent

fun NavGraphBuilder.syllabusNav(navController: NavController) {
    // Navigating to EmployeeAppScreen.Syllabus.route opens the Home route first, because it is the
    // start destination.
    navigation(
        startDestination = EmployeeAppScreen.Syllabus.Home.route,
        route = EmployeeAppScreen.Syllabus.route
    ) {
        composable(
            route = EmployeeAppScreen.Syllabus.Home.route
        ) { navBackStackEntry ->
            // The view model is scoped to the parent graph entry so it is shared across its screens
            val parentEntry = getParent(navController, navBackStackEntry, EmployeeAppScreen.Syllabus.route)
            val viewModel: SyllabusViewModel = hiltViewModel(parentEntry)
            SyllabusScreen(viewModel, navController, 2)
        }
    }
}
