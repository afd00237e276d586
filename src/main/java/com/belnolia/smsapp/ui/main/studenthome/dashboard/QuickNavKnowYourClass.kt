/*
 * Quick-navigation callback that pushes the KnowYourClass home route onto the held NavController's
 * back stack on each call.
 */
package com.belnolia.smsapp.ui.main.studenthome.dashboard

import androidx.navigation.NavController
import com.belnolia.smsapp.ui.StudentAppScreen

internal class QuickNavKnowYourClass(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate(StudentAppScreen.KnowYourClass.Home.route)
    }
}
