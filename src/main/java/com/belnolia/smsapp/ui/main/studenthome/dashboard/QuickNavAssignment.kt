/*
 * Callback that, when invoked, navigates the held NavController to the assignment home route,
 * adding it to the back stack.
 */
package com.belnolia.smsapp.ui.main.studenthome.dashboard

import androidx.navigation.NavController
import com.belnolia.smsapp.ui.StudentAppScreen

internal class QuickNavAssignment(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate(StudentAppScreen.Assignment.Home.route)
    }
}
