/*
 * Wraps the shared full-screen progress indicator in an enrollment-specific composable.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.enroll

import androidx.compose.runtime.Composable

import com.belnolia.smsapp.ui.common.FullScreenProgressbar

@Composable
fun EnrollEmployeeProgressBar() {
    FullScreenProgressbar()
}
