/*
 * A callback that shows the confirmation dialog by writing true to the shared Compose state.
 */
package com.belnolia.smsapp.ui.common.studentprofile

import androidx.compose.runtime.MutableState

class ConfirmationDialogOpen (
    private val openConfirmationDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        openConfirmationDialog.value = true
    }

}
