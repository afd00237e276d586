/*
 * Cancels a pending attachment delete by clearing the dialog flag and setting the selected id back
 * to zero, without calling the view model.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments.details

import androidx.compose.runtime.MutableState

internal class ResetDeleteState(private val isDeleteAttachmentDelegate: MutableState<Boolean>, private val selectedItemIdDelegate: MutableState<Int>) : Function0<Unit> {
    override fun invoke() {
        this.isDeleteAttachmentDelegate.value = false
        this.selectedItemIdDelegate.value = 0
    }
}
