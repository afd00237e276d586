package com.belnolia.smsapp.ui.common.studentprofile

import androidx.compose.runtime.MutableState

//Action to stop editing all the fields and make them read only
internal class StudentAddressStopEditing(val isEditable: MutableState<Boolean>) : Function0<Unit> {
    /**
     * Makes the fields read-only; values already written by the setters are not reverted.
     */
    override operator fun invoke() {
        isEditable.value = false
    }
}
