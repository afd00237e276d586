/*
 * Saves an employee's basic info, emitting Loading and then the returned Resource, and reloads all
 * employees afterwards.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee

import android.util.Log
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.employee.EmployeeInfoItem

suspend fun EmployeeHomeViewModel.updateEmployee(upEmp: EmployeeInfoItem) {
  Log.d("upEmp", upEmp.toString())
  _updateEmployeeResult.value = Resource.Loading
  _updateEmployeeResult.value = employee.updateEmployeeInfo("basic", false, upEmp)
  // Refreshes the whole list rather than one employee by id.
  getEmployees()
}
