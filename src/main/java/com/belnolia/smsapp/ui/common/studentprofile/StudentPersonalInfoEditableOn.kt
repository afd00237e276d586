/*
 * A callback that switches the student personal info form into editable mode by setting its shared
 * flag.
 */
package com.belnolia.smsapp.ui.common.studentprofile

import androidx.compose.runtime.MutableState

class StudentPersonalInfoEditableOn (
    private val isEditable: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isEditable.value = true
    }
}
