/*
 * Zero-argument callback that, each time it is invoked, navigates the held NavController to the
 * FeeReport home route.
 */
package com.belnolia.smsapp.ui.main.adminhome.dashboard

import androidx.navigation.NavController

import com.belnolia.smsapp.ui.AdminAppScreen

class SmsFeeNavFeeReport(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate(route = AdminAppScreen.FeeReport.Home.route)
    }
}
