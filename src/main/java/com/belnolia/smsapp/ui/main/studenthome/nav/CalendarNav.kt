/*
 * Builds the nested Calendar navigation graph with two destinations, the calendar home and a
 * timeline view, each passing callFrom 1. Each destination calls getParent with the Calendar graph
 * route and hands the resulting entry to hiltViewModel. As a result, both screens get the
 * CalendarViewModel keyed to that one entry and share its state.
 */
package com.belnolia.smsapp.ui.main.studenthome.nav

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation

import com.belnolia.smsapp.ui.StudentAppScreen
import com.belnolia.smsapp.ui.common.calendar.CalendarScreen
import com.belnolia.smsapp.ui.common.calendar.CalendarViewModel
import com.belnolia.smsapp.ui.common.calendar.calendarview.CalendarTimeLineViewScreen
import com.belnolia.smsapp.ui.utils.getParent

fun NavGraphBuilder.calendarNav(navController: NavController){
    // Navigating to the Calendar route lands on Home, the start destination; CalendarView is
    // reached only by navigating to its own route.
    navigation(
        startDestination = StudentAppScreen.Calendar.Home.route,
        route = StudentAppScreen.Calendar.route
    ){
        composable(route = StudentAppScreen.Calendar.Home.route
        ){
            // Both screens share the view model scoped to the Calendar graph entry
            val parentEntry = navController.getParent(it, StudentAppScreen.Calendar.route)
            val viewModel : CalendarViewModel = hiltViewModel(parentEntry)
            CalendarScreen(
                viewModel = viewModel,
                navController = navController,
                callFrom = 1
            )
        }
        composable(route = StudentAppScreen.Calendar.CalendarView.route
        ){
            val parentEntry = navController.getParent(it,StudentAppScreen.Calendar.route)
            val viewModel : CalendarViewModel = hiltViewModel(parentEntry)
            CalendarTimeLineViewScreen(
                viewModel = viewModel,
                navController = navController,
                callFrom = 1
            )
        }
    }
}
