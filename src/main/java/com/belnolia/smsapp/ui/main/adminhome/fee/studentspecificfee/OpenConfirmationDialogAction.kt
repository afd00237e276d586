/*
 * No-argument callback that requests the confirmation dialog by setting its shared open flag to
 * true.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.studentspecificfee

import androidx.compose.runtime.MutableState

internal class OpenConfirmationDialogAction(
    private val openConfirmationDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        openConfirmationDialog.value = true
    }
}
