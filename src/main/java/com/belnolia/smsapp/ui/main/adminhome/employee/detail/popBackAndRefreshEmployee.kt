/*
 * Pops the current screen off the back stack, then reloads the given employee through the view
 * model and clears its stored update result.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.detail

import androidx.navigation.NavController
import com.belnolia.smsapp.data.models.employee.EmployeeInfoItem
import com.belnolia.smsapp.ui.main.adminhome.employee.EmployeeHomeViewModel

internal suspend fun popBackAndRefreshEmployee(
    navController: NavController,
    viewModel: EmployeeHomeViewModel,
    emp: EmployeeInfoItem
) {
    navController.popBackStack()
    // emp.id must be non-null; otherwise !! throws after the screen has already been popped, and
    // the reset never runs.
    viewModel.getEmployee(emp.id!!)
    viewModel.resetUpdateEmployeeResult()
}
