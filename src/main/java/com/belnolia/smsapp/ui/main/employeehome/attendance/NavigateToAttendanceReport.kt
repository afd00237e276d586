/*
 * Wraps a NavController as a () -> Unit callback that, when invoked, navigates to the
 * AttendanceReportAP route under AttendanceScanner.
 */
package com.belnolia.smsapp.ui.main.employeehome.attendance

import androidx.navigation.NavController

import com.belnolia.smsapp.ui.EmployeeAppScreen

internal class NavigateToAttendanceReport(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate(EmployeeAppScreen.AttendanceScanner.AttendanceReportAP.route)
    }
}
