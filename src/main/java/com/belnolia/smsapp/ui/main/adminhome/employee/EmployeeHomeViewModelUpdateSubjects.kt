/*
 * Updates an employee's subjects, emitting Loading and then the returned Resource, and re-fetches
 * that employee afterwards.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee

import android.util.Log
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.employee.EmployeeInfoItem

suspend fun EmployeeHomeViewModel.updateSubjects(upEmp: EmployeeInfoItem) {
  Log.d("upEmp", upEmp.toString())
  _updateEmployeeSubResult.value = Resource.Loading
  // Uses the same "class" section as updateClass, and only the true flag differs.
  _updateEmployeeSubResult.value = employee.updateEmployeeInfo("class", true, upEmp)
  getEmployee(upEmp.id!!)
}
