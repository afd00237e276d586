/*
 * Adds the admin calendar navigation graph, which starts at the calendar home screen and also
 * holds the calendar view screen. Both destinations resolve the graph's parent back stack entry
 * and ask Hilt for an AdminCalendarViewModel scoped to it, so they share one instance.
 */
package com.belnolia.smsapp.ui.main.adminhome.nav

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.belnolia.smsapp.ui.AdminAppScreen
import com.belnolia.smsapp.ui.main.adminhome.calendar.AdminCalendarScreen
import com.belnolia.smsapp.ui.main.adminhome.calendar.AdminCalendarViewModel
import com.belnolia.smsapp.ui.main.adminhome.calendar.calendarview.CalendarViewScreen
import com.belnolia.smsapp.ui.utils.getParent

/**
 * Must be called inside a NavHost builder whose controller is the navController passed here, as
 * both destinations resolve their parent entry through it.
 */
fun NavGraphBuilder.calendarNav(navController: NavController) {
    navigation(
        startDestination = AdminAppScreen.CalendarNav.Home.route,
        route = AdminAppScreen.CalendarNav.route
    ) {

        composable(route = AdminAppScreen.CalendarNav.Home.route) {
            // The view model is scoped to the parent graph so the calendar screens share it
            val parentEntry = navController.getParent(it, AdminAppScreen.CalendarNav.route)
            val calendarAdminViewModel = hiltViewModel<AdminCalendarViewModel>(parentEntry)
            AdminCalendarScreen(calendarAdminViewModel,navController)
        }

        // This destination reuses the home screen's view model while the CalendarNav graph stays
        // on the back stack, so it sees any state the home screen set.
        composable(route = AdminAppScreen.CalendarNav.CalendarView.route) {
            val parentEntry = navController.getParent(it, AdminAppScreen.CalendarNav.route)
            val calendarAdminViewModel = hiltViewModel<AdminCalendarViewModel>(parentEntry)
            CalendarViewScreen(calendarAdminViewModel,navController)
        }
    }
}
