/*
 * Each shortcut handler builds a new navigation object around the given NavController and calls it
 * at once through the trailing (), so calling a handler navigates straight away instead of handing
 * back a callback to run later. No state is kept between calls. The count-badge handler is the
 * only one without a controller and without that trailing call.
 */
package com.belnolia.smsapp.ui.main.studenthome.dashboard

import androidx.navigation.NavController
import com.belnolia.smsapp.ui.StudentAppScreen

// Click handlers of the old dashboard's shortcuts; each runs its navigation action.

internal fun quickNavigationFeeClick(navController: NavController) = QuickNavFee(navController)()

internal fun quickNavigationTimeTableClick(navController: NavController) =
    QuickNavTimeTable(navController)()

internal fun quickNavigationAssignmentClick(navController: NavController) =
    QuickNavAssignment(navController)()

internal fun quickNavigationNoticeClick(navController: NavController) =
    QuickNavNotice(navController)()

internal fun quickNavigationLeaveClick(navController: NavController) = QuickNavLeave(navController)()

internal fun quickNavigationAttendanceClick(navController: NavController) =
    QuickNavAttenDance(navController)()

internal fun quickNavigationSyllabusClick(navController: NavController) =
    QuickNavSyllabus(navController)()

internal fun quickNavigationCalendarClick(navController: NavController) =
    QuickNavCalendar(navController)()

internal fun quickNavigationKnowClassClick(navController: NavController) =
    QuickNavKnowYourClass(navController)()

/**
 * The icon and text handlers below it reach the same activity home route through two separate
 * classes.
 */
internal fun todaysActivityIconClick(navController: NavController) =
    TodaysActivityIconNavigation(navController)()

internal fun todaysActivityTextClick(navController: NavController) =
    TodaysActivityTextNavigation(navController)()

// The count badge has no destination of its own.
internal fun todaysActivityCountClick() = TodaysActivityEmpty()

/**
 * Unlike the handlers above, this one navigates straight to the contact home route without a
 * wrapper object and returns Unit.
 */
internal fun contactUsClick(navController: NavController) {
    navController.navigate(StudentAppScreen.ContactUs.Home.route)
}
