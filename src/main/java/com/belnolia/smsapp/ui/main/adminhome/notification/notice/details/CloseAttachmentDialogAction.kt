/*
 * Closes the attachment dialog by setting its shared open flag to false; the caller owns the flag.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.details

import androidx.compose.runtime.MutableState

internal class CloseAttachmentDialogAction(
    private val openPreAttachMentDialog: MutableState<Boolean>
) : (() -> Unit) {
    override fun invoke() {
        openPreAttachMentDialog.value = false
    }
}
