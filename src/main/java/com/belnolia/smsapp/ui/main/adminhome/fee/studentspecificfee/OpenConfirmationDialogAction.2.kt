/*
 * Shows the confirmation dialog by setting the shared visibility flag to true; the close action
 * sets it back to false.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.studentspecificfee

import androidx.compose.runtime.MutableState

private class OpenConfirmationDialogAction(
    private val openConfirmationDialog: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {

        openConfirmationDialog.value = true

    }

}
