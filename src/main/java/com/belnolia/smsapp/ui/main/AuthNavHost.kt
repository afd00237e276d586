/*
 * Builds the navigation graph for the sign-in flow: an outer host whose only destination is a
 * nested auth graph, which opens on the splash screen. Every screen except account selection gets
 * its AuthViewModel from the auth graph's back stack entry, using the NavHostController to find
 * that entry. Each screen receives the controller and moves to other routes itself. The OTP and
 * password screens also read a user id from their entry's arguments.
 */
package com.belnolia.smsapp.ui.main

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import com.belnolia.smsapp.ui.AuthAppScreen
import com.belnolia.smsapp.ui.utils.getParent

@Composable
fun AuthNavHost(navController: NavHostController) {
    // Starting at the auth graph's route lands on the splash screen, because that is the nested
    // graph's startDestination.
    NavHost(
        navController = navController,
        startDestination = AuthAppScreen.Auth.route,
    ) {
        navigation(
            startDestination = AuthAppScreen.Auth.SplashScreen.route,
            route = AuthAppScreen.Auth.route
        ) {
            composable(AuthAppScreen.Auth.SplashScreen.route) {
                // The view model is scoped to the auth graph entry so all auth screens share it
                val parentEntry = navController.getParent(it, AuthAppScreen.Auth.route)
                val authViewModel: AuthViewModel = hiltViewModel(parentEntry)
                SplashScreen(authViewModel, navController)
            }

            composable(AuthAppScreen.Auth.Login.route) {
                val parentEntry = navController.getParent(it, AuthAppScreen.Auth.route)
                val authViewModel: AuthViewModel = hiltViewModel(parentEntry)
                LoginScreen(authViewModel, navController)
            }

            composable(AuthAppScreen.Auth.ValidateUser.route) {
                val parentEntry = navController.getParent(it, AuthAppScreen.Auth.route)
                val authViewModel: AuthViewModel = hiltViewModel(parentEntry)
                ValidateUser(authViewModel, navController)
            }

            composable(AuthAppScreen.Auth.ValidateOTP.route) {
                val parentEntry = navController.getParent(it, AuthAppScreen.Auth.route)
                val authViewModel: AuthViewModel = hiltViewModel(parentEntry)

                // Both values are read as strings from the entry's arguments. A null message is
                // passed on to ValidateOTP unchanged.
                val userID = it.arguments?.getString("userid")
                val otpSentTo = it.arguments?.getString("otpsentomsg")
                // Without a user id the OTP screen is not drawn. The entry is popped, and the
                // lambda returns before emitting any UI.
                if (userID == null) {
                    navController.popBackStack()
                    return@composable
                }
                ValidateOTP(authViewModel, navController, userID, otpSentTo)
            }

            composable(AuthAppScreen.Auth.ValidatePassword.route) {
                val parentEntry = navController.getParent(it, AuthAppScreen.Auth.route)
                val authViewModel: AuthViewModel = hiltViewModel(parentEntry)
                // A missing id becomes an empty string rather than a pop, so ValidatePassword is
                // always called.
                val userID = it.arguments?.getString("userid") ?: ""
                ValidatePassword(authViewModel, navController, userID)
            }
            // The route gains a "/{userId}" segment, so callers must append a concrete value when
            // navigating here. The argument is typed as a string.
            composable(
                AuthAppScreen.Auth.SelectAccount.route + "/{userId}",
                arguments = listOf(
                    navArgument("userId") {
                        type = NavType.StringType
                    }
                ),
            ) {
                SelectAccountDestination(navController)
            }
        }
    }
}
