/*
 * Hides the confirmation dialog by setting its shared visibility flag to false when invoked.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.studentspecificfee

import androidx.compose.runtime.MutableState

private class CloseConfirmationDialogAction(
    private val openConfirmationDialog: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {

        openConfirmationDialog.value = false

    }

}
