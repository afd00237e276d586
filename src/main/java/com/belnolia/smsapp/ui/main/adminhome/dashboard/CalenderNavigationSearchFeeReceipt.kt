/*
 * Wraps a NavController as a no-argument callback that navigates to the fee receipt search route
 * under the student fee profile screens.
 */
package com.belnolia.smsapp.ui.main.adminhome.dashboard

import androidx.navigation.NavController
import com.belnolia.smsapp.ui.AdminAppScreen

private class CalenderNavigationSearchFeeReceipt (
    private val navController: NavController
) : () -> Unit{
    override fun invoke() {
        navController.navigate(AdminAppScreen.StudentFeeProfile.SearchFeeReceipt.route)
    }
}
