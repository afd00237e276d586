/*
 * Wraps the navigation controller's back-stack pop as a plain no-argument callback; popBackStack's
 * Boolean result is dropped.
 */
package com.belnolia.smsapp.ui.main.adminhome.student.admission

import androidx.navigation.NavController

internal class PopBackStackAction(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
