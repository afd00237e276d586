package com.belnolia.smsapp.ui.common.passwordupdate

import androidx.compose.runtime.MutableState

// Logical handler: toggles the visibility of the confirm password field.
class ConfPassVisibilityToggle(
    private val isConfPassVisible: MutableState<Boolean>
) : () -> Unit {
    /**
     * Inverts the current flag, so calling it twice restores the starting state.
     */
    override fun invoke() {
        isConfPassVisible.value = !isConfPassVisible.value
    }
}
