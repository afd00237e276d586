/*
 * A callback that turns the OTP generation state on by setting the shared flag to true.
 */
package com.belnolia.smsapp.ui.common.studentprofile

import androidx.compose.runtime.MutableState

class GenerateOtpOn (
    private val generateOtp: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        generateOtp.value = true
    }
}
