/*
 * Click handler that pushes the profile home route onto the held NavController's back stack when
 * invoked.
 */
package com.belnolia.smsapp.ui.main.studenthome.dashboard

import androidx.navigation.NavController
import com.belnolia.smsapp.ui.StudentAppScreen

internal class ProfileCardNavigation(private val navController: NavController) : () -> Unit {

    override fun invoke() {
        navController.navigate(StudentAppScreen.Profile.Home.route)
    }
}
