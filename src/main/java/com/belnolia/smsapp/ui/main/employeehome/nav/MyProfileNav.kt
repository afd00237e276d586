package com.belnolia.smsapp.ui.main.employeehome.nav

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation

import com.belnolia.smsapp.ui.EmployeeAppScreen
import com.belnolia.smsapp.ui.main.employeehome.myprofile.MyProfileScreen
import com.belnolia.smsapp.ui.main.employeehome.myprofile.MyProfileViewModel
import com.belnolia.smsapp.ui.utils.getParent

/**
 * The profile card of the dashboard appends the employee id to the Home route, so the screen is
 * registered with an {id} argument inside the MyProfileInfo graph (whose route gives the title).
 */
fun NavGraphBuilder.myProfileNav(navController: NavController) {
    navigation(
        startDestination = "${EmployeeAppScreen.MyProfileInfo.Home.route}/{id}",
        route = EmployeeAppScreen.MyProfileInfo.route
    ) {
        composable(
            route = "${EmployeeAppScreen.MyProfileInfo.Home.route}/{id}",
            arguments = listOf(navArgument("id") { type = NavType.IntType })
        ) { navBackStackEntry ->
            val id = navBackStackEntry.arguments?.getInt("id") ?: 0
            val parentEntry = navController.getParent(navBackStackEntry, EmployeeAppScreen.MyProfileInfo.route)
            val viewModel: MyProfileViewModel = hiltViewModel(parentEntry)
            MyProfileScreen(id = id, viewModel = viewModel, navController = navController)
        }
    }
}
