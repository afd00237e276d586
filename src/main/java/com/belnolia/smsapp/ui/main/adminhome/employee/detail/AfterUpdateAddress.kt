/*
 * After an address is updated, reloads the employee by id, pops the current screen, then resets
 * the view model's update-address state.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.detail

import androidx.navigation.NavController

import com.belnolia.smsapp.data.models.employee.EmployeeInfoItem
import com.belnolia.smsapp.ui.main.adminhome.employee.EmployeeHomeViewModel

suspend fun afterUpdateAddress(
    viewModel: EmployeeHomeViewModel,
    emp: EmployeeInfoItem,
    navController: NavController
) {
    // emp.id must be non-null here, or the !! throws.
    viewModel.getEmployee(emp.id!!)
    navController.popBackStack()
    viewModel.resetUpdateAddressDetails()
}
