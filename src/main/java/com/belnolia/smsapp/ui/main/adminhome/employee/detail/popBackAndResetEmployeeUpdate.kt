/*
 * Pops the current screen and clears the view model's update result, without reloading the
 * employee as popBackAndRefreshEmployee does.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.detail

import androidx.navigation.NavController
import com.belnolia.smsapp.ui.main.adminhome.employee.EmployeeHomeViewModel

internal suspend fun popBackAndResetEmployeeUpdate(
    navController: NavController,
    viewModel: EmployeeHomeViewModel,
) {
    navController.popBackStack()
    viewModel.resetUpdateEmployeeResult()
}
