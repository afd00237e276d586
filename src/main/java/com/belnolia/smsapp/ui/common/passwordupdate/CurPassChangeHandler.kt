package com.belnolia.smsapp.ui.common.passwordupdate

import androidx.compose.runtime.MutableState

// Logical handler: updates current password state on change.
class CurPassChangeHandler(
    private val curPass: MutableState<String>
) : (String) -> Unit {
    /**
     * Stores the text exactly as typed, with no trimming or length check. An empty string is
     * stored like any other.
     */
    override fun invoke(newPass: String) {
        curPass.value = newPass
    }
}
