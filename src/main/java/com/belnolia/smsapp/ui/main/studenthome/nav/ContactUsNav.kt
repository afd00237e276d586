/*
 * Adds the Contact Us nested graph to the host's builder. Its only destination is also its start
 * route, so navigating to the graph route shows ContactUs directly.
 */
package com.belnolia.smsapp.ui.main.studenthome.nav

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation

import com.belnolia.smsapp.ui.StudentAppScreen
import com.belnolia.smsapp.ui.common.contactus.ContactUs

fun NavGraphBuilder.contactUsNav(navController: NavController) {
    navigation(
        startDestination = StudentAppScreen.ContactUs.Home.route,
        route = StudentAppScreen.ContactUs.route,
    ) {
        composable(route = StudentAppScreen.ContactUs.Home.route) {
            ContactUs()
        }
    }
}
