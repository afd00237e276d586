/*
 * Registers the student profile section as a nested navigation graph at
 * StudentAppScreen.Profile.route that opens at its Home route. Its only destination renders
 * ProfileScreen with the shared NavController and a Hilt ProfileViewModel. The view model's store
 * owner comes from getParent, keyed on the profile graph route, not from the destination's own
 * entry.
 */
package com.belnolia.smsapp.ui.main.studenthome.nav

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.belnolia.smsapp.ui.StudentAppScreen
import com.belnolia.smsapp.ui.main.studenthome.profile.ProfileScreen
import com.belnolia.smsapp.ui.main.studenthome.profile.ProfileViewModel
import com.belnolia.smsapp.ui.utils.getParent

/**
 * The host graph adds this section by calling profileNav inside its own builder block. Home is the
 * only destination, so it is also the start destination.
 */
fun NavGraphBuilder.profileNav(navController: NavController) {
    navigation(
        startDestination = StudentAppScreen.Profile.Home.route,
        route = StudentAppScreen.Profile.route
    ) {
        composable(StudentAppScreen.Profile.Home.route) {
            ProfileScreen(
                navController,
                // Scoped to the parent graph entry so the view model is shared across the graph
                viewModel = hiltViewModel<ProfileViewModel>(
                    getParent(navController, it, StudentAppScreen.Profile.route)
                )
            )
        }
    }
}
