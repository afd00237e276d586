/*
 * Sets the publish or unpublish confirm flag back to false, the inverse of ShowPublishConfirm.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.simplenotice

import androidx.compose.runtime.MutableState

internal class DismissPublishConfirm(
    private val isPublishUnpublishConfirm: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isPublishUnpublishConfirm.value = false
    }
}
