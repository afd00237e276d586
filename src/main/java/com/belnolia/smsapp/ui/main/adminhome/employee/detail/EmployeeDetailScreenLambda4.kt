/*
 * Composable that emits a single FullScreenProgressbar call, with no parameters or state.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.detail

import androidx.compose.runtime.Composable
import com.belnolia.smsapp.ui.common.FullScreenProgressbar

@Composable
fun EmployeeDetailScreenLambda4() {
    FullScreenProgressbar()
}
