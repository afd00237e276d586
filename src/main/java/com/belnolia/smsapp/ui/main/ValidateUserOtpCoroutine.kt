/*
 * Asks the view model to generate an OTP for the user ID currently held in the shared state.
 */
package com.belnolia.smsapp.ui.main

import androidx.compose.runtime.MutableState

internal class ValidateUserOtpCoroutine(
    private val authViewModel: AuthViewModel,
    private val userIdState: MutableState<String>
) {
    operator fun invoke() {
        authViewModel.generateOTP(userIdState.value)
    }
}
