/*
 * Adds the syllabus section as a nested navigation graph at StudentAppScreen.Syllabus.route,
 * starting at its Home route. Its single destination shows SyllabusScreen with the NavController,
 * a fixed integer 1, and a Hilt SyllabusViewModel. That view model is requested with the owner
 * that getParent returns for the syllabus graph route.
 */
package com.belnolia.smsapp.ui.main.studenthome.nav

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.belnolia.smsapp.ui.StudentAppScreen
import com.belnolia.smsapp.ui.common.syllabus.SyllabusScreen
import com.belnolia.smsapp.ui.common.syllabus.SyllabusViewModel
import com.belnolia.smsapp.ui.utils.getParent

/**
 * The startDestination given to navigation must match a route declared inside the block. Here that
 * route is the Home composable, the graph's only entry.
 */
fun NavGraphBuilder.syllabusNav(navController: NavController) {
    navigation(
        route = StudentAppScreen.Syllabus.route,
        startDestination = StudentAppScreen.Syllabus.Home.route
    ) {
        composable(StudentAppScreen.Syllabus.Home.route) {
            SyllabusScreen(
                // Scoped to the parent graph entry so the view model is shared across the graph
                viewModel = hiltViewModel<SyllabusViewModel>(
                    getParent(navController, it, StudentAppScreen.Syllabus.route)
                ),
                navController = navController,
                1
            )
        }
    }
}
