/*
 * Wraps a NavController as a no-argument callback that opens the assignment creation route.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments

import androidx.navigation.NavController

import com.belnolia.smsapp.ui.AdminAppScreen

class NavigateToCreate(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate(AdminAppScreen.Assignments.Create.route)
    }
}
