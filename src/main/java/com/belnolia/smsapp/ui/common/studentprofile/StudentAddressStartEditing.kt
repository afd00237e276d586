package com.belnolia.smsapp.ui.common.studentprofile

import androidx.compose.runtime.MutableState

//Action to Start Editing of all the fields
internal class StudentAddressStartEditing(val isEditable: MutableState<Boolean>) : Function0<Unit> {
    /**
     * Makes every address field editable until the stop action resets the flag.
     */
    override operator fun invoke() {
        isEditable.value = true
    }
}
