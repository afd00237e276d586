/*
 * Zero-argument callback that, each time it is invoked, navigates the held NavController to the
 * SendSMS home route.
 */
package com.belnolia.smsapp.ui.main.adminhome.dashboard

import androidx.navigation.NavController

import com.belnolia.smsapp.ui.AdminAppScreen

class SmsFeeNavSendSms(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate(route = AdminAppScreen.SendSMS.Home.route)
    }
}
