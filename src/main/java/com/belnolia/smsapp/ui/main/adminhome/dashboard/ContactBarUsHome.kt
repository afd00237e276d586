/*
 * Wraps a NavController as a no-argument callback that navigates to the contact-us home route on
 * every invocation.
 */
package com.belnolia.smsapp.ui.main.adminhome.dashboard

import androidx.navigation.NavController
import com.belnolia.smsapp.ui.AdminAppScreen

private class ContactBarUsHome (
    private val navController: NavController
):()-> Unit{
    override fun invoke() {
        navController.navigate(AdminAppScreen.ContactUs.Home.route)
    }
}
