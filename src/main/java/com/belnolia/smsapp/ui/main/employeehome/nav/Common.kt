/*
 * Maps a back stack entry to the title of the employee section it belongs to, so one lookup serves
 * every screen nested inside a section's graph.
 */
package com.belnolia.smsapp.ui.main.employeehome.nav

import androidx.navigation.NavBackStackEntry

import com.belnolia.smsapp.ui.EmployeeAppScreen

fun NavBackStackEntry.getTitle(): Int {
    // The match is on the parent graph's route, not on the destination's own route. An entry for
    // EmployeeAppScreen.Calendar.CalendarView has parent Calendar.route and yields Calendar.title.
    // A destination with no parent, or one under a graph not listed here, falls to else and gets
    // the Dashboard title.
    return when (this.destination.parent?.route) {
        EmployeeAppScreen.Dashboard.route -> EmployeeAppScreen.Dashboard.title
        EmployeeAppScreen.ContactUs.route -> EmployeeAppScreen.ContactUs.title
        EmployeeAppScreen.Gallery.route -> EmployeeAppScreen.Gallery.title
        EmployeeAppScreen.Syllabus.route -> EmployeeAppScreen.Syllabus.title
        EmployeeAppScreen.TimeTable.route -> EmployeeAppScreen.TimeTable.title
        EmployeeAppScreen.Calendar.route -> EmployeeAppScreen.Calendar.title
        EmployeeAppScreen.Leave.route -> EmployeeAppScreen.Leave.title
        EmployeeAppScreen.Notice.route -> EmployeeAppScreen.Notice.title
        EmployeeAppScreen.AppMessage.route -> EmployeeAppScreen.AppMessage.title
        EmployeeAppScreen.StudentsDetails.route -> EmployeeAppScreen.StudentsDetails.title
        EmployeeAppScreen.StudentsIndInfo.route -> EmployeeAppScreen.StudentsIndInfo.title
        EmployeeAppScreen.StaffInfo.route -> EmployeeAppScreen.StaffInfo.title
        EmployeeAppScreen.ChangePassword.route -> EmployeeAppScreen.ChangePassword.title
        EmployeeAppScreen.MyProfileInfo.route -> EmployeeAppScreen.MyProfileInfo.title
        EmployeeAppScreen.AttendanceScanner.route -> EmployeeAppScreen.AttendanceScanner.title
        EmployeeAppScreen.Assignments.route -> EmployeeAppScreen.Assignments.title
        else -> EmployeeAppScreen.Dashboard.title
    }
}
