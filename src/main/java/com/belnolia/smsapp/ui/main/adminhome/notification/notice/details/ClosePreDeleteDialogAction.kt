/*
 * Dismisses the pre-delete confirmation dialog by clearing its shared flag, leaving the chosen
 * attachment ID untouched.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.details

import androidx.compose.runtime.MutableState

internal class ClosePreDeleteDialogAction(
    private val openPreDeleteDialog: MutableState<Boolean>
) : (() -> Unit) {
    override fun invoke() {
        openPreDeleteDialog.value = false
    }
}
