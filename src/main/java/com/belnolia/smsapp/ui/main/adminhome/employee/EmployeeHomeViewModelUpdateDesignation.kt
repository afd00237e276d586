/*
 * Updates an employee's designation through updateEmployeeInfo, emitting Loading and then the
 * returned Resource, and re-fetches that employee afterwards.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee

import android.util.Log
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.employee.EmployeeInfoItem

suspend fun EmployeeHomeViewModel.updateDesignation(upEmp: EmployeeInfoItem) {
  Log.d("upEmp", upEmp.toString())
  _updateEmployeeDesResult.value = Resource.Loading
  _updateEmployeeDesResult.value = employee.updateEmployeeInfo("designation", false, upEmp)
  // Runs only after the update returns, and needs a non-null id.
  getEmployee(upEmp.id!!)
}
