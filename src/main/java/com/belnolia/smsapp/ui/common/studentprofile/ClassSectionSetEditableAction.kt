/*
 * Puts the class-section card into edit mode by setting the shared editable flag to true.
 */
package com.belnolia.smsapp.ui.common.studentprofile

import androidx.compose.runtime.MutableState

class ClassSectionSetEditableAction(
    private val isEditable: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isEditable.value = true
    }
}
