/*
 * Callable that opens the publish/unpublish confirmation by setting the shared flag to true.
 */
package com.belnolia.smsapp.ui.main.adminhome.syllabus

import androidx.compose.runtime.MutableState

class ShowPublishConfirmAction(private val isPublishUnpublishConfirm: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        isPublishUnpublishConfirm.value = true
    }
}
