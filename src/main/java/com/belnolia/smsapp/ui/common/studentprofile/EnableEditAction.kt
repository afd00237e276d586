/*
 * Callable that sets the shared editable MutableState to true; CancelEditAction resets it to
 * false.
 */
package com.belnolia.smsapp.ui.common.studentprofile

import androidx.compose.runtime.MutableState

internal class EnableEditAction(private val isEditable: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        isEditable.value=true
    }
}
