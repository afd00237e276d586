/*
 * Zero-argument callback whose target is fixed by the constructor flag: when isFromSettings is
 * true it navigates to the FeePreview home route, otherwise to the SimpleNotice home route.
 */
package com.belnolia.smsapp.ui.main.adminhome.dashboard

import androidx.navigation.NavController

import com.belnolia.smsapp.ui.AdminAppScreen

class SettingsNavSettingsOrNotice(
    private val isFromSettings: Boolean,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        if (isFromSettings) {
            navController.navigate(route = AdminAppScreen.FeePreview.Home.route)
        } else {
            navController.navigate(route = AdminAppScreen.SimpleNotice.Home.route)
        }
    }
}
