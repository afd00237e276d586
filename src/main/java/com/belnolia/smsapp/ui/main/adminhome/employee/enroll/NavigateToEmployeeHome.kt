/*
 * Clears the view model's stored add result, then navigates to the employee admin home route,
 * popping the back stack up to and including the current destination.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.enroll

import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.belnolia.smsapp.ui.AdminAppScreen
import com.belnolia.smsapp.ui.main.adminhome.employee.EmployeeHomeViewModel

class NavigateToEmployeeHome(
    private val viewModel: EmployeeHomeViewModel,
    private val navController: NavController,
    private val destEntry: State<NavBackStackEntry?>): () -> Unit {
    override fun invoke() {
        viewModel.resetEmployeeAddResult()
        navController.navigate(route = AdminAppScreen.EmployeeAdmin.Home.route) {
            // The !! throws if there is no current back-stack entry or route.
            popUpTo(destEntry.value?.destination?.route!!) { inclusive = true }
        }
    }

}
