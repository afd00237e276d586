/*
 * Callable that sets the shared editable state to false, recomposing any Compose readers of it.
 */
package com.belnolia.smsapp.ui.common.studentprofile

import androidx.compose.runtime.MutableState

internal class CancelEditAction (private val isEditable: MutableState<Boolean>): () -> Unit {
    override fun invoke() {
        isEditable.value=false
    }
}
