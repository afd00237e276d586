package com.belnolia.smsapp.ui.main.employeehome.nav

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.belnolia.smsapp.ui.EmployeeAppScreen
import com.belnolia.smsapp.ui.common.timetable.TimeTableHomeScreen
import com.belnolia.smsapp.ui.common.timetable.TimeTableViewModel
import com.belnolia.smsapp.ui.utils.getParent

fun NavGraphBuilder.timeTableNav(navController: NavController) {
    // Routes to TimeTable.route land on Home, which is both the start destination and the sole
    // screen of this graph.
    navigation(
        startDestination = EmployeeAppScreen.TimeTable.Home.route,
        route = EmployeeAppScreen.TimeTable.route
    ) {
        composable(
            route = EmployeeAppScreen.TimeTable.Home.route,
        ) { navBackStackEntry ->

            // The view model is scoped to the parent graph entry so it is shared across its screens
            val parentEntry = getParent(navController, navBackStackEntry, EmployeeAppScreen.TimeTable.route)
            // Keyed to parentEntry, this view model lasts until the time table graph is popped
            // from the back stack.
            val timeTableViewModel: TimeTableViewModel = hiltViewModel(parentEntry)
            TimeTableHomeScreen(timeTableViewModel, navController, 2)
        }

        // The manage route has no screen of its own; it shows the published timetable as well.
        composable(
            route = EmployeeAppScreen.TimeTable.MangeTimeTable.route,
        ) { navBackStackEntry ->
            val parentEntry = getParent(navController, navBackStackEntry, EmployeeAppScreen.TimeTable.route)
            val timeTableViewModel: TimeTableViewModel = hiltViewModel(parentEntry)
            TimeTableHomeScreen(timeTableViewModel, navController, 2)
        }
    }
}
