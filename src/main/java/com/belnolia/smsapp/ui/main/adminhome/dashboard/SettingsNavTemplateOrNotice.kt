/*
 * Zero-argument callback whose target is fixed by the constructor flag: when isFromSettings is
 * true it navigates to the SMSTemplate template route, otherwise to the SimpleNotice home route.
 */
package com.belnolia.smsapp.ui.main.adminhome.dashboard

import androidx.navigation.NavController

import com.belnolia.smsapp.ui.AdminAppScreen

class SettingsNavTemplateOrNotice(
    private val isFromSettings: Boolean,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        if (isFromSettings) {
            navController.navigate(route = AdminAppScreen.SMSTemplate.Template.route)
        } else {
            navController.navigate(route = AdminAppScreen.SimpleNotice.Home.route)
        }
    }
}
