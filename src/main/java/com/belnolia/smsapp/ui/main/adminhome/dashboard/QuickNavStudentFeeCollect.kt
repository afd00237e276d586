/*
 * Zero-argument callback that, each time it is invoked, navigates the held NavController to the
 * StudentFeeProfile collect route.
 */
package com.belnolia.smsapp.ui.main.adminhome.dashboard

import androidx.navigation.NavController

import com.belnolia.smsapp.ui.AdminAppScreen

class QuickNavStudentFeeCollect(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate(route = AdminAppScreen.StudentFeeProfile.Collect.route)
    }
}
