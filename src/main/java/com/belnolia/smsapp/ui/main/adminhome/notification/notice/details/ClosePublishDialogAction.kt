/*
 * Dismisses the publish/unpublish confirmation dialog by clearing its flag; the selected notice ID
 * and status stay set.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.details

import androidx.compose.runtime.MutableState

internal class ClosePublishDialogAction(
    private val openPrePublishUnpublDialog: MutableState<Boolean>
) : (() -> Unit) {
    override fun invoke() {
        openPrePublishUnpublDialog.value = false
    }
}
