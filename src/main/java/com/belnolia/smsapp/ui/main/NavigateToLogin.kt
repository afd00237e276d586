/*
 * Navigates to the login route when invoked.
 */
package com.belnolia.smsapp.ui.main

import androidx.navigation.NavController

import com.belnolia.smsapp.ui.AuthAppScreen

class NavigateToLogin(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate(AuthAppScreen.Auth.Login.route) {
            // Inclusive pop also removes ValidateUser, so Back from login cannot return there.
            popUpTo(AuthAppScreen.Auth.ValidateUser.route) { inclusive = true }
        }
    }
}
