/*
 * Defines the fixed set of admin bottom bar destinations, each pairing a navigation route with a
 * label and drawable resource ids.
 */
package com.belnolia.smsapp.ui.main.adminhome.common

import com.belnolia.smsapp.R
import com.belnolia.smsapp.ui.AdminAppScreen

/**
 * Being sealed, the destinations are exactly the five objects below, so a when over them needs no
 * else branch; every entry passes the same drawable for icon and icon_focused.
 */
sealed class BottomBarScreen(
    val route: String,
    val title: String,
    val icon: Int,
    val icon_focused: Int
) {
   /**
    * Home, Students, Employee and Settings take their routes from AdminAppScreen, keeping them in
    * step with those screens.
    */
   object Home : BottomBarScreen(
       route = AdminAppScreen.AdminDashboard.route,
       title = "Home",
       icon = R.drawable.ic_home,
       icon_focused = R.drawable.ic_home
   )
    object Students : BottomBarScreen(
        route = AdminAppScreen.StudentsHome.route,
        title = "Students",
        icon = R.drawable.ic_college_degree_cap,
        icon_focused = R.drawable.ic_college_degree_cap
    )

    object Employee : BottomBarScreen(
        route = AdminAppScreen.EmployeeandSubjectHome.route,
        title = "Employee",
        icon = R.drawable.ic_person,
        icon_focused = R.drawable.ic_person
    )

    object Settings : BottomBarScreen(
        route = AdminAppScreen.SettingsHome.route,
        title = "Settings",
        icon = R.drawable.ic_settings,
        icon_focused = R.drawable.ic_settings
    )
    /**
     * Create alone uses a literal route, "create", not one from AdminAppScreen.
     */
    object Create : BottomBarScreen(
        route = "create",
        title = "Create",
        icon = R.drawable.ic_add,
        icon_focused = R.drawable.ic_add
    )
}
