/*
 * Zero-argument callback that, each time it is invoked, navigates the held NavController to the
 * AdminFeeTransactionDAReport route under FeeReport.
 */
package com.belnolia.smsapp.ui.main.adminhome.dashboard

import androidx.navigation.NavController

import com.belnolia.smsapp.ui.AdminAppScreen

class SmsFeeNavFeeTransactionDAReport(private val navController: NavController):()->Unit {
    override fun invoke() {
        navController.navigate(route = AdminAppScreen.FeeReport.AdminFeeTransactionDAReport.route)
    }
}
