package com.belnolia.smsapp.ui.main.studenthome.dashboard

import androidx.navigation.NavController
import com.belnolia.smsapp.ui.StudentAppScreen

/**
 * Opens the same activity home route as TodaysActivityTextNavigation does.
 */
internal class TodaysActivityIconNavigation(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate(StudentAppScreen.Activity.Home.route)
    }
}
