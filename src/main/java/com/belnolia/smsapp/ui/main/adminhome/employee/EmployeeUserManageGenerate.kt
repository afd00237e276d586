/*
 * Requests an OTP by setting the shared generate-OTP flag to true.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee

import androidx.compose.runtime.MutableState

internal class EmployeeUserManageGenerate(
    private val isGenerateOtpDelegate: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isGenerateOtpDelegate.value = true
    }
}
