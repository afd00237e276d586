/*
 * Lists the student bottom bar destinations. Each one ties a StudentAppScreen route to a label and
 * drawable icons. Because the class is sealed, only the four objects below exist, so when checks
 * over it can be exhaustive.
 */
package com.belnolia.smsapp.ui.main.studenthome

import com.belnolia.smsapp.R
import com.belnolia.smsapp.ui.StudentAppScreen

/**
 * icon and icon_focused hold drawable resource ids, and every entry below passes the same id to
 * both.
 */
sealed class StudentBottomBarScreen(
    val route: String,
    val title: String,
    val icon: Int,
    val icon_focused: Int
) {
    object StudentHome : StudentBottomBarScreen(
        route = StudentAppScreen.UserHome.route,
        title = "Home",
        icon = R.drawable.ic_home,
        icon_focused = R.drawable.ic_home
    )

    object Assignment : StudentBottomBarScreen(
        route = StudentAppScreen.Assignment.Home.route,
        title = "Assignment",
        icon = R.drawable.ic_assignment,
        icon_focused = R.drawable.ic_assignment
    )

    object Notice : StudentBottomBarScreen(
        route = StudentAppScreen.Notice.Home.route,
        title = "Notice Info",
        icon = R.drawable.ic_notice,
        icon_focused = R.drawable.ic_notice
    )

    object Fee : StudentBottomBarScreen(
        route = StudentAppScreen.Fee.Home.route,
        title = "Fee Info",
        icon = R.drawable.ic_rupee_blue,
        icon_focused = R.drawable.ic_rupee_blue
    )
}
