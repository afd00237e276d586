/*
 * A no-argument function that navigates the held NavController to the TodayHiglight home route
 * when invoked.
 */
package com.belnolia.smsapp.ui.main.adminhome.dashboard

import androidx.navigation.NavController
import com.belnolia.smsapp.ui.AdminAppScreen

internal class TodayHighlightHomeNavigation2(val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate(route = AdminAppScreen.TodayHiglight.Home.route)
    }
}
