/*
 * Registers the student activity section as a nested navigation graph at
 * StudentAppScreen.Activity.route, opening at its Home route. The lone destination renders
 * ActivityScreen with the NavController and an ActivityViewModel from Hilt. The view model's store
 * owner comes from getParent for the activity graph route instead of from the composable's own
 * back stack entry.
 */
package com.belnolia.smsapp.ui.main.studenthome.nav

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.belnolia.smsapp.ui.StudentAppScreen
import com.belnolia.smsapp.ui.main.studenthome.todayactivity.ActivityScreen
import com.belnolia.smsapp.ui.main.studenthome.todayactivity.ActivityViewModel
import com.belnolia.smsapp.ui.utils.getParent

/**
 * Only one composable is declared, so the start destination and the graph's sole screen are the
 * same Home route.
 */
fun NavGraphBuilder.activityNav(navController: NavController) {
    navigation(
        startDestination = StudentAppScreen.Activity.Home.route,
        route = StudentAppScreen.Activity.route
    ) {
        composable(StudentAppScreen.Activity.Home.route) {
            ActivityScreen(
                navController,
                // Scoped to the parent graph entry so the view model is shared across the graph
                viewModel = hiltViewModel<ActivityViewModel>(
                    getParent(navController, it, StudentAppScreen.Activity.route)
                )
            )
        }
    }
}
