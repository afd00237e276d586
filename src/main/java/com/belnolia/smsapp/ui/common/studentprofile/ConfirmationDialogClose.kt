/*
 * A callback that hides the confirmation dialog by writing false to the shared Compose state.
 */
package com.belnolia.smsapp.ui.common.studentprofile

import androidx.compose.runtime.MutableState

class ConfirmationDialogClose (
    private val openConfirmationDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        openConfirmationDialog.value = false
    }

}
