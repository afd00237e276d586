/*
 * Registers the admin time table section as a nested navigation graph with a single home
 * destination, where TimeTableScreen receives a Hilt-provided TimeTableViewModel and the shared
 * NavController for onward navigation.
 */
package com.belnolia.smsapp.ui.main.adminhome.nav

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation

import com.belnolia.smsapp.ui.AdminAppScreen
import com.belnolia.smsapp.ui.main.adminhome.timetable.TimeTableScreen
import com.belnolia.smsapp.ui.main.adminhome.timetable.TimeTableViewModel
import com.belnolia.smsapp.ui.utils.getParent

/**--------------------| TT ADMIN NAVIGATION |--------------------**/
internal fun NavGraphBuilder.timeTableAdminNav(
    navController: NavController
){
    // Other screens open this graph by navigating to AdminAppScreen.AdminTimeTable.route, which
    // starts at its Home route.
    navigation(
        startDestination = AdminAppScreen.AdminTimeTable.Home.route,
        route = AdminAppScreen.AdminTimeTable.route
    ) {
        composable(
            route = AdminAppScreen.AdminTimeTable.Home.route
        ){
            // Scope the view model to the enclosing time table graph entry
            val parent = getParent(navController, it, AdminAppScreen.AdminTimeTable.route)
            // Because the owner is the parent rather than this entry, one TimeTableViewModel
            // instance is reused for as long as that owner keeps its view model store.
            val ttViewModel = hiltViewModel<TimeTableViewModel>(parent)
            TimeTableScreen(viewModel = ttViewModel,navController=navController)

        }
    }
}
