/*
 * Registers the employee calendar section as a nested navigation graph. Its two destinations, a
 * home screen and a timeline view, both draw on one CalendarViewModel obtained from the graph's
 * own back stack entry.
 */
package com.belnolia.smsapp.ui.main.employeehome.nav

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation

import com.belnolia.smsapp.ui.EmployeeAppScreen
import com.belnolia.smsapp.ui.common.calendar.CalendarScreen
import com.belnolia.smsapp.ui.common.calendar.CalendarViewModel
import com.belnolia.smsapp.ui.common.calendar.calendarview.CalendarTimeLineViewScreen
import com.belnolia.smsapp.ui.utils.getParent

fun NavGraphBuilder.calendarNav(navController: NavController) {
    // Because startDestination is the home route, navigating to EmployeeAppScreen.Calendar.route
    // lands on CalendarScreen; the timeline view is reached only through its own route.
    navigation(
        route = EmployeeAppScreen.Calendar.route,
        startDestination = EmployeeAppScreen.Calendar.Home.route
    ) {
        composable(EmployeeAppScreen.Calendar.Home.route) { backStackEntry ->
            // The view model is scoped to the calendar graph entry so both screens share it
            val parentEntry = navController.getParent(backStackEntry, EmployeeAppScreen.Calendar.route)
            val viewModel = hiltViewModel<CalendarViewModel>(parentEntry)
            // The literal 2 is passed by position here and by the name callFrom below, so both
            // screens receive the same value.
            CalendarScreen(viewModel, navController, 2)
        }

        composable(route = EmployeeAppScreen.Calendar.CalendarView.route){
            val parentEntry = navController.getParent(it, EmployeeAppScreen.Calendar.route)
            val viewModel = hiltViewModel<CalendarViewModel>(parentEntry)
            CalendarTimeLineViewScreen(viewModel = viewModel, navController = navController, callFrom = 2)
        }


    }

}
