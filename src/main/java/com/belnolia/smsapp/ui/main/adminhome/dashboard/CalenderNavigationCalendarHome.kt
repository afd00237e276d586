/*
 * Wraps a NavController as a no-argument callback that navigates to the calendar home route each
 * time it is invoked.
 */
package com.belnolia.smsapp.ui.main.adminhome.dashboard

import androidx.navigation.NavController
import com.belnolia.smsapp.ui.AdminAppScreen

private class CalenderNavigationCalendarHome (
    private val navController: NavController
): () -> Unit{
    override fun invoke() {
        navController.navigate(AdminAppScreen.CalendarNav.Home.route)
    }
}
