/*
 * Wraps a NavController as a no-argument function; each call navigates to the app message
 * dashboard route.
 */
package com.belnolia.smsapp.ui.main.employeehome.dashboard

import androidx.navigation.NavController
import com.belnolia.smsapp.ui.EmployeeAppScreen

internal class NavigateToDashboardAction(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigate(EmployeeAppScreen.AppMessage.Dashboard.route)
    }
}
