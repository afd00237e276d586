/*
 * When invoked, navigates the given NavController to the contact-us home route, as a no-argument
 * Unit callback.
 */
package com.belnolia.smsapp.ui.main.employeehome.dashboard

import androidx.navigation.NavController

import com.belnolia.smsapp.ui.EmployeeAppScreen

internal class NavigateToContactUsAction(
    private val navController: NavController,
) : Function0<Unit> {
    override fun invoke() {
        navController.navigate(EmployeeAppScreen.ContactUs.Home.route)
    }
}
