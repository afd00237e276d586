/*
 * Registers a nested graph for the change-password section with a single destination, the password
 * update screen. Its PasswordUpdateViewModel comes from Hilt with the owner that getParent
 * resolves for the ChangePassword graph route, so the ViewModel's lifetime follows that owner
 * rather than the screen's own entry.
 */
package com.belnolia.smsapp.ui.main.studenthome.nav

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.belnolia.smsapp.ui.StudentAppScreen
import com.belnolia.smsapp.ui.common.passwordupdate.PasswordUpdateScreen
import com.belnolia.smsapp.ui.common.passwordupdate.PasswordUpdateViewModel
import com.belnolia.smsapp.ui.utils.getParent

fun NavGraphBuilder.passWordNav(navController: NavController) {
    navigation(
        startDestination = StudentAppScreen.ChangePassword.Home.route,
        route = StudentAppScreen.ChangePassword.route
    ) {
        composable(StudentAppScreen.ChangePassword.Home.route) {
            // The final positional argument is the literal 1.
            PasswordUpdateScreen(
                viewModel = hiltViewModel<PasswordUpdateViewModel>(
                    navController.getParent(it, StudentAppScreen.ChangePassword.route)
                ),
                navController = navController,
                1
            )
        }
    }
}
