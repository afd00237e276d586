/*
 * Action that closes the publish/unpublish confirmation by clearing its shared Compose flag.
 */
package com.belnolia.smsapp.ui.main.adminhome.syllabus

import androidx.compose.runtime.MutableState

private class ResetPublishConfirmAction(private val isPublishUnpublishConfirm: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        isPublishUnpublishConfirm.value = false
    }
}
