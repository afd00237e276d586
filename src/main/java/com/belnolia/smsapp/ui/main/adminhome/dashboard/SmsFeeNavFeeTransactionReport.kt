/*
 * Zero-argument callback that, each time it is invoked, navigates the held NavController to the
 * AdminFeeTransactionReport route under FeeReport.
 */
package com.belnolia.smsapp.ui.main.adminhome.dashboard

import androidx.navigation.NavController

import com.belnolia.smsapp.ui.AdminAppScreen

class SmsFeeNavFeeTransactionReport(private val navController: NavController):()->Unit {
    override fun invoke() {
        navController.navigate(route = AdminAppScreen.FeeReport.AdminFeeTransactionReport.route)
    }
}
