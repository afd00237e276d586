/*
 * Builds the timetable section as a nested navigation graph under StudentAppScreen.TimeTable.route
 * with two destinations, Home and MangeTimeTable. Both render TimeTableHomeScreen with the
 * NavController and the integer 1. Both request a TimeTableViewModel through the same getParent
 * lookup keyed on the timetable graph route, so the two destinations resolve their view model from
 * the same owner.
 */
package com.belnolia.smsapp.ui.main.studenthome.nav

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.belnolia.smsapp.ui.StudentAppScreen
import com.belnolia.smsapp.ui.common.timetable.TimeTableHomeScreen
import com.belnolia.smsapp.ui.common.timetable.TimeTableViewModel
import com.belnolia.smsapp.ui.utils.getParent

/**
 * Entering the section by StudentAppScreen.TimeTable.route lands on the Home destination, because
 * Home is named as startDestination.
 */
fun NavGraphBuilder.timeTableNav(navController: NavController) {
    navigation(
        route = StudentAppScreen.TimeTable.route,
        startDestination = StudentAppScreen.TimeTable.Home.route
    ) {
        composable(StudentAppScreen.TimeTable.Home.route) {
            TimeTableHomeScreen(
                // Scoped to the parent graph entry so the view model is shared across the graph
                viewModel = hiltViewModel<TimeTableViewModel>(
                    getParent(navController, it, StudentAppScreen.TimeTable.route)
                ),
                navController = navController,
                1
            )
        }
        // This destination differs from Home only in its route, so navigating to MangeTimeTable
        // shows the same home screen with the same arguments.
        composable(StudentAppScreen.TimeTable.MangeTimeTable.route) {
            TimeTableHomeScreen(
                viewModel = hiltViewModel<TimeTableViewModel>(
                    getParent(navController, it, StudentAppScreen.TimeTable.route)
                ),
                navController = navController,
                1
            )
        }
    }
}
