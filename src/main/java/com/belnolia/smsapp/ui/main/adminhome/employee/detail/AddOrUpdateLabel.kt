/*
 * Shows "Add" when the employee has no address details yet and "Update" once they exist, for
 * placement inside a row.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.belnolia.smsapp.data.models.employee.EmployeeInfoItem

@Composable
fun RowScope.AddOrUpdateLabel(emp: EmployeeInfoItem) {
    Text(
        text = if (emp.addressdetails == null) {
            "Add"
        } else {
            "Update"
        }
    )
}
