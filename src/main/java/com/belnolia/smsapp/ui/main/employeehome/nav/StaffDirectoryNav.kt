/*
 * Adds the staff directory section as a nested graph that opens straight on its home screen. The
 * directory's view model is requested from Hilt against the nested graph's back stack entry. Its
 * state is kept while the user stays within this graph and is dropped when the graph is popped.
 */
package com.belnolia.smsapp.ui.main.employeehome.nav

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation

import com.belnolia.smsapp.ui.EmployeeAppScreen
import com.belnolia.smsapp.ui.main.employeehome.staffdirectory.StaffDirectoryScreen
import com.belnolia.smsapp.ui.main.employeehome.staffdirectory.StaffViewModel
import com.belnolia.smsapp.ui.utils.getParent

fun NavGraphBuilder.staffDirectoryNav(navController: NavController) {
    navigation(
        startDestination = EmployeeAppScreen.StaffInfo.Home.route,
        route = EmployeeAppScreen.StaffInfo.route
    ) {

        composable(
            EmployeeAppScreen.StaffInfo.Home.route,
        ) { navBackStackEntry ->
            // The view model is scoped to the parent graph's back stack entry
            val parentEntry = navController.getParent(navBackStackEntry,EmployeeAppScreen.StaffInfo.route)

            // Asking for the same type with the same owner returns the existing instance, so
            // recomposing this destination does not create a new view model.
            val staffViewModel: StaffViewModel = hiltViewModel(parentEntry)

            StaffDirectoryScreen(
                viewModel = staffViewModel,
                navController = navController,
                2
            )

        }
    }
}
