/*
 * Ends edit mode for the mobile and email card; it sends no update to the view model.
 */
package com.belnolia.smsapp.ui.common.studentprofile

import androidx.compose.runtime.MutableState

class MobileEmailSetNotEditableAction(
    private val isEditable: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isEditable.value = false
    }
}
