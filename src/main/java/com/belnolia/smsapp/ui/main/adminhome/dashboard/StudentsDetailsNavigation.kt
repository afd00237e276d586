/*
 * A no-argument function that navigates the held NavController to the students details home route
 * when invoked.
 */
package com.belnolia.smsapp.ui.main.adminhome.dashboard

import androidx.navigation.NavController
import com.belnolia.smsapp.ui.AdminAppScreen

internal class StudentsDetailsNavigation(val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate(route = AdminAppScreen.StudentsDetails.Home.route)
    }
}
