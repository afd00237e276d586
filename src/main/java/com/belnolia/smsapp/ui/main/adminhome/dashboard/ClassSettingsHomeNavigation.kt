/*
 * A no-argument function that navigates the held NavController to the class settings home route
 * when invoked.
 */
package com.belnolia.smsapp.ui.main.adminhome.dashboard

import androidx.navigation.NavController
import com.belnolia.smsapp.ui.AdminAppScreen

internal class ClassSettingsHomeNavigation(val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate(route = AdminAppScreen.ClassSettings.Home.route)
    }
}
