/*
 * Closes a confirmation dialog when called with no arguments, by writing false into the shared
 * visibility state it was given.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.studentspecificfee

import androidx.compose.runtime.MutableState

internal class CloseConfirmationAction(
    private val openConfirmationDialog: MutableState<Boolean>
): Function0<Unit> {

    override operator fun invoke() {
        openConfirmationDialog.value = false
    }
}
