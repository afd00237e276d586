package com.belnolia.smsapp.ui.main.adminhome.nav

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.belnolia.smsapp.ui.AdminAppScreen
import com.belnolia.smsapp.ui.common.passwordupdate.PasswordUpdateScreen
import com.belnolia.smsapp.ui.common.passwordupdate.PasswordUpdateViewModel

/**
 * The admin ChangePassword route "password" is a single screen, not a graph: the drawer navigates
 * to it directly.
 */
fun NavGraphBuilder.passwordAdminNav(navController: NavController) {
    composable(route = AdminAppScreen.ChangePassword.route) {
        val viewModel = hiltViewModel<PasswordUpdateViewModel>()
        // callFrom 3 marks the admin caller, as in the app message screens.
        PasswordUpdateScreen(viewModel = viewModel, navController = navController, callFrom = 3)
    }
}
