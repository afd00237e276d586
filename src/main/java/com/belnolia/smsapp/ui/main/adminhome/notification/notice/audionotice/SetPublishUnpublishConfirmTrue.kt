/*
 * Callback that sets the shared publish/unpublish confirmation flag to true, so composables
 * reading that state recompose and react.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.audionotice

import androidx.compose.runtime.MutableState

fun interface SetPublishUnpublishConfirmTrueFun : () -> Unit

class SetPublishUnpublishConfirmTrue(private val isPublishUnpublishConfirm: MutableState<Boolean>) :
    SetPublishUnpublishConfirmTrueFun {
    override fun invoke() {
        isPublishUnpublishConfirm.value = true
    }
}
