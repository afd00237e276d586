/*
 * Registers two nested navigation graphs, one for attendance settings and one for attendance
 * reports, each with its own parent route and start destination. Each destination looks up the
 * back stack entry of its graph's parent route and asks Hilt for a view model keyed to that entry.
 * Screens in the same graph therefore share one instance, which lives as long as the graph stays
 * on the back stack.
 */
package com.belnolia.smsapp.ui.main.adminhome.nav

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.belnolia.smsapp.ui.AdminAppScreen
import com.belnolia.smsapp.ui.main.adminhome.attendance.AttendanceViewModel
import com.belnolia.smsapp.ui.main.adminhome.attendance.report.AttendanceReportScreen
import com.belnolia.smsapp.ui.main.adminhome.settings.SettingAdminViewModel
import com.belnolia.smsapp.ui.main.adminhome.settings.attendance.AttendanceSettingsScreen
import com.belnolia.smsapp.ui.main.adminhome.settings.attendance.RegisteredQRDevice
import com.belnolia.smsapp.ui.utils.getParent

/**
 * Must be called inside a NavHost builder whose controller is the navController passed here,
 * because each destination resolves its parent entry through it.
 */
fun NavGraphBuilder.attendanceSettingsNav(navController: NavController) {
    // Navigating to the AttendanceSettings route opens MasterSettings first, because it is the
    // start destination.
    navigation(
        startDestination = AdminAppScreen.AttendanceSettings.MasterSettings.route,
        route = AdminAppScreen.AttendanceSettings.route
    ) {

        composable(route = AdminAppScreen.AttendanceSettings.MasterSettings.route) {
            // The view model is scoped to the parent graph so the settings screens share it
            val parentEntry = navController.getParent(it, AdminAppScreen.AttendanceSettings.route)
            val settingsAdminViewModel = hiltViewModel<SettingAdminViewModel>(parentEntry)
            AttendanceSettingsScreen(settingsAdminViewModel,navController)
        }

        // This screen gets the same SettingAdminViewModel instance as MasterSettings, so state set
        // on one screen is seen on the other.
        composable(route = AdminAppScreen.AttendanceSettings.RegisteredDevice.route) {
            val parentEntry = navController.getParent(it, AdminAppScreen.AttendanceSettings.route)
            val settingsAdminViewModel = hiltViewModel<SettingAdminViewModel>(parentEntry)
            RegisteredQRDevice(settingsAdminViewModel,navController)
        }
    }
}

/**
 * The report graph holds a single destination, so its AttendanceViewModel is kept as long as the
 * report graph remains on the back stack.
 */
fun NavGraphBuilder.attendanceReportNav(navController: NavController) {
    navigation(
        startDestination = AdminAppScreen.AttendanceReport.AttendanceReportAP.route,
        route = AdminAppScreen.AttendanceReport.route
    ) {

        composable(route = AdminAppScreen.AttendanceReport.AttendanceReportAP.route) {
            val parentEntry = navController.getParent(it, AdminAppScreen.AttendanceReport.route)
            val attendanceViewModel = hiltViewModel<AttendanceViewModel>(parentEntry)

            AttendanceReportScreen(attendanceViewModel,navController)
        }


    }
}
