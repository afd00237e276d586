package com.belnolia.smsapp.ui.common.passwordupdate

import androidx.compose.runtime.MutableState

// Logical handler: updates confirm password state on change.
class ConfPassChangeHandler(
    private val confPass: MutableState<String>
) : (String) -> Unit {
    /**
     * Stores the text unchanged. Nothing here compares it with the new password.
     */
    override fun invoke(newPass: String) {
        confPass.value = newPass
    }
}
