package com.belnolia.smsapp.ui.main.studenthome.nav

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation

import com.belnolia.smsapp.ui.StudentAppScreen
import com.belnolia.smsapp.ui.main.studenthome.attendance.AttendanceScreen

fun NavGraphBuilder.attendanceNav(navController: NavController){
    // AttenDance is a nested navigation graph: a smaller, modular graph
    // grouping the screens of this feature.

    navigation(
        startDestination = StudentAppScreen.AttenDance.Home.route,
        route = StudentAppScreen.AttenDance.route
    ){
        // Home is the graph's only destination, so navigating to AttenDance.route always lands
        // here.
        composable(route = StudentAppScreen.AttenDance.Home.route){
            AttendanceScreen(
                navController = navController
            )
        }
    }
}
