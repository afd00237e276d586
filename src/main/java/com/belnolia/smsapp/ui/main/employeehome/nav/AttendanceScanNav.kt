/*
 * Builds the nested attendance graph, whose route opens on the Scan destination. Each of the five
 * destinations looks up the back stack entry for the graph's own route through getParent and asks
 * Hilt for an AttendanceViewModel scoped to that entry. All of them therefore get one shared
 * instance that lives as long as the graph stays on the back stack, so state one screen writes
 * into it is visible to the Success, Fail and Report screens.
 */
package com.belnolia.smsapp.ui.main.employeehome.nav

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.belnolia.smsapp.ui.EmployeeAppScreen
import com.belnolia.smsapp.ui.main.employeehome.attendance.AttendanceFailScreen
import com.belnolia.smsapp.ui.main.employeehome.attendance.AttendanceQRScan
import com.belnolia.smsapp.ui.main.employeehome.attendance.AttendanceSuccessScreen
import com.belnolia.smsapp.ui.main.employeehome.attendance.AttendanceViewModel
import com.belnolia.smsapp.ui.main.employeehome.attendance.report.AttendanceAPReportScreen
import com.belnolia.smsapp.ui.utils.getParent

/**
 * Must be called inside a NavHost builder, and navController has to be that host's controller,
 * since it is used both to find the parent entry and for the screens' own navigation.
 */
fun NavGraphBuilder.AttendanceScanNav(navController: NavController) {
    navigation(
        startDestination = EmployeeAppScreen.AttendanceScanner.Scan.route,
        route = EmployeeAppScreen.AttendanceScanner.route
    ){

        composable(EmployeeAppScreen.AttendanceScanner.Scan.route) {
            val parentRoute = EmployeeAppScreen.AttendanceScanner.route
            val parentEntry = navController.getParent(it, parentRoute)
            // Scoping to parentEntry instead of it is what makes the instance shared; passing the
            // destination's own entry would give each screen a fresh ViewModel and lose whatever
            // Scan stored.
            val sharedVM = hiltViewModel<AttendanceViewModel>(parentEntry)

            AttendanceQRScan(attendanceVM = sharedVM, navController=navController)
        }

        // The attendance info route shows the same screen: today's punch times with Mark In and
        // Mark Out.
        composable(EmployeeAppScreen.AttendanceScanner.Info.route) {
            val parentEntry = navController.getParent(it, EmployeeAppScreen.AttendanceScanner.route)
            val sharedVM = hiltViewModel<AttendanceViewModel>(parentEntry)

            AttendanceQRScan(attendanceVM = sharedVM, navController = navController)
        }

        composable(EmployeeAppScreen.AttendanceScanner.AttendanceSuccess.route) {
            val parentRoute = EmployeeAppScreen.AttendanceScanner.route
            val parentEntry = navController.getParent(it, parentRoute)
            val sharedVM = hiltViewModel<AttendanceViewModel>(parentEntry)

            AttendanceSuccessScreen(vm = sharedVM, navController=navController)
        }
        composable(EmployeeAppScreen.AttendanceScanner.AttendanceFail.route) {
            val parentRoute = EmployeeAppScreen.AttendanceScanner.route
            val parentEntry = navController.getParent(it, parentRoute)
            val sharedVM = hiltViewModel<AttendanceViewModel>(parentEntry)

            AttendanceFailScreen(vm = sharedVM, navController=navController)
        }
        composable(EmployeeAppScreen.AttendanceScanner.AttendanceReportAP.route) {
            val parentRoute = EmployeeAppScreen.AttendanceScanner.route
            val parentEntry = navController.getParent(it, parentRoute)
            val sharedVM = hiltViewModel<AttendanceViewModel>(parentEntry)

            AttendanceAPReportScreen(viewModel = sharedVM, navController=navController)
        }

    }
}
