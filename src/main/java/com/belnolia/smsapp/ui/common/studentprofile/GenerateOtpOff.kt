/*
 * A callback that turns the OTP generation state off by setting the shared flag to false.
 */
package com.belnolia.smsapp.ui.common.studentprofile

import androidx.compose.runtime.MutableState

class GenerateOtpOff (
    private val generateOtp: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        generateOtp.value = false
    }

}
