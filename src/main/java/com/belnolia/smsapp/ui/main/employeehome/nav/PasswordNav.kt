/*
 * Adds the change-password section to the employee navigation graph as a nested graph with one
 * destination, the password update screen. Its view model comes from Hilt with the nested graph's
 * back stack entry as its owner. It therefore outlives recompositions of the screen and is cleared
 * only when that graph leaves the back stack.
 */
package com.belnolia.smsapp.ui.main.employeehome.nav

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation

import com.belnolia.smsapp.ui.EmployeeAppScreen
import com.belnolia.smsapp.ui.common.passwordupdate.PasswordUpdateScreen
import com.belnolia.smsapp.ui.common.passwordupdate.PasswordUpdateViewModel
import com.belnolia.smsapp.ui.utils.getParent

fun NavGraphBuilder.passWordNav(navController: NavController) {
    navigation(
        startDestination = EmployeeAppScreen.ChangePassword.Home.route,
        route = EmployeeAppScreen.ChangePassword.route
    ) {

        composable(
            EmployeeAppScreen.ChangePassword.Home.route,
        ) { navBackStackEntry ->
            // The view model is scoped to the parent graph's back stack entry
            val parentEntry = navController.getParent(navBackStackEntry,EmployeeAppScreen.ChangePassword.route)

            // Hilt builds the view model with its injected dependencies, while the owner passed
            // here decides how long it lives.
            val passwordUpdateViewModel: PasswordUpdateViewModel = hiltViewModel(parentEntry)

            PasswordUpdateScreen(
                viewModel = passwordUpdateViewModel,
                navController = navController,
                2
            )

        }
    }
}
