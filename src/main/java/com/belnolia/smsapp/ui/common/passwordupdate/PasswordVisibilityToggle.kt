/*
 * Click handler object: each call stores the opposite of the current visibility reading back into
 * the shared state.
 */
package com.belnolia.smsapp.ui.common.passwordupdate

import androidx.compose.runtime.MutableState

internal class PasswordVisibilityToggle(private val visible: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        setPasswordVisible(visible, !isPasswordVisible(visible))
    }

}
