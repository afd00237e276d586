/*
 * Raises the publish or unpublish confirm flag; DismissPublishConfirm lowers it again.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.simplenotice

import androidx.compose.runtime.MutableState

internal class ShowPublishConfirm(private val isPublishUnpublishConfirm: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isPublishUnpublishConfirm.value = true
    }
}
