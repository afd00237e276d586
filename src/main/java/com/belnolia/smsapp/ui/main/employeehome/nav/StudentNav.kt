/*
 * Defines two nested graphs for student data: a filtered student details list and a single
 * student's profile. Each graph has one destination whose view model is created by Hilt and owned
 * by the graph's back stack entry. The profile graph also reads a studentid argument from its
 * destination's entry and draws the profile only when that argument is present.
 */
package com.belnolia.smsapp.ui.main.employeehome.nav

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation

import com.belnolia.smsapp.ui.EmployeeAppScreen
import com.belnolia.smsapp.ui.common.studentdetailsbyfilter.StudentDetailsScreen
import com.belnolia.smsapp.ui.common.studentdetailsbyfilter.StudentDetailsViewModel
import com.belnolia.smsapp.ui.main.employeehome.studentprofile.ProfileScreen
import com.belnolia.smsapp.ui.main.employeehome.studentprofile.ProfileViewModel
import com.belnolia.smsapp.ui.utils.getParent

fun NavGraphBuilder.studentDetailNav(navController: NavController) {
    navigation(
        startDestination = EmployeeAppScreen.StudentsDetails.Home.route,
        route = EmployeeAppScreen.StudentsDetails.route
    ) {

        composable(
            EmployeeAppScreen.StudentsDetails.Home.route,
        ) { navBackStackEntry ->
            // The view model is scoped to the parent graph's back stack entry
            val parentEntry = navController.getParent(navBackStackEntry,EmployeeAppScreen.StudentsDetails.route)

            val studentDetailsViewModel: StudentDetailsViewModel = hiltViewModel(parentEntry)

            StudentDetailsScreen(
               viewModel = studentDetailsViewModel,
                navController = navController,
                2
            )

        }
    }
}

/**
 * Entering this graph opens Info directly, and that destination's back stack entry supplies the
 * studentid argument read below.
 */
fun NavGraphBuilder.studentIndInfo(navController: NavController) {
    navigation(
        startDestination = EmployeeAppScreen.StudentsIndInfo.Info.route,
        route = EmployeeAppScreen.StudentsIndInfo.route
    ) {
        composable(
            EmployeeAppScreen.StudentsIndInfo.Info.route,
        ) { navBackStackEntry ->

            val studentId = navBackStackEntry.arguments?.getString("studentid")

            val parentEntry = navController.getParent(navBackStackEntry,EmployeeAppScreen.StudentsIndInfo.route)

            val profileViewModel: ProfileViewModel = hiltViewModel(parentEntry)

            // With no id, nothing is drawn for this destination, although the profile view model
            // above has already been created.
            studentId?.let {
                ProfileScreen(
                    viewModel = profileViewModel,
                    studentId = it,
                    navController = navController
                )
            }
        }
    }
}
