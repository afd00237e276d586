/*
 * Registers the employee contact-us section as a nested graph holding one destination, which shows
 * ContactUs and is also its start route.
 */
package com.belnolia.smsapp.ui.main.employeehome.nav

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation

import com.belnolia.smsapp.ui.EmployeeAppScreen
import com.belnolia.smsapp.ui.common.contactus.ContactUs

fun NavGraphBuilder.empcontactUsNav(navController: NavController){
    navigation(
        route = EmployeeAppScreen.ContactUs.route,
        startDestination = EmployeeAppScreen.ContactUs.Home.route
    ) {
        // Any navigation to the ContactUs graph route opens this screen.
        composable(route = EmployeeAppScreen.ContactUs.Home.route) {
            ContactUs()
        }
    }
}

class ContatcUsNav {
}
