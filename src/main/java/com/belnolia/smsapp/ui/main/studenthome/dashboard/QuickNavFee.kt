/*
 * Quick-navigation callback that pushes the fee home route onto the held NavController's back
 * stack when invoked.
 */
package com.belnolia.smsapp.ui.main.studenthome.dashboard

import androidx.navigation.NavController
import com.belnolia.smsapp.ui.StudentAppScreen

internal class QuickNavFee(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate(StudentAppScreen.Fee.Home.route)
    }
}
