/*
 * Composable with an empty body, so calling it emits no UI.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.detail

import androidx.compose.runtime.Composable

@Composable
fun EmployeeDetailScreenLambda3() {
}
