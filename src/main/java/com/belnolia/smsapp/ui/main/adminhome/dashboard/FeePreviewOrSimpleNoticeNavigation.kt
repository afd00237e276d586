/*
 * When invoked, goes to the fee preview home if isformSettings is true, otherwise to the simple
 * notice home.
 */
package com.belnolia.smsapp.ui.main.adminhome.dashboard

import androidx.navigation.NavController
import com.belnolia.smsapp.ui.AdminAppScreen

internal class FeePreviewOrSimpleNoticeNavigation(val isformSettings: Boolean, val navController: NavController) : () -> Unit {
    override fun invoke() {
        // The flag is fixed at construction, so each call on one instance takes the same branch.
        if (isformSettings) {
            navController.navigate(route = AdminAppScreen.FeePreview.Home.route)
        } else {
            navController.navigate(route = AdminAppScreen.SimpleNotice.Home.route)
        }

    }
}
