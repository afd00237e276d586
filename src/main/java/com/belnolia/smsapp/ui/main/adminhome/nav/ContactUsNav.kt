/*
 * Adds the contact-us section to the admin navigation as a nested graph holding one ContactUs
 * screen.
 */
package com.belnolia.smsapp.ui.main.adminhome.nav

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation

import com.belnolia.smsapp.ui.AdminAppScreen
import com.belnolia.smsapp.ui.common.contactus.ContactUs

fun NavGraphBuilder.admincontactUsNav( navController: NavController) {
    // getTitle reads this graph route through the child's parent, so ContactUs.title heads the
    // screen.
    navigation(startDestination = AdminAppScreen.ContactUs.Home.route
        , route = AdminAppScreen.ContactUs.route) {
        composable(AdminAppScreen.ContactUs.Home.route
        ){
            ContactUs()
        }
    }
}
