/*
 * RowScope extension composable that emits one Text reading "Update", with default styling.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun RowScope.EmployeeSubjectScreenLambda2() {
    Text("Update")
}
