/*
 * Callback that sets the shared publish/unpublish confirmation flag to false, so composables
 * reading that state recompose with it cleared.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.audionotice

import androidx.compose.runtime.MutableState

fun interface SetPublishUnpublishConfirmFalseFun : () -> Unit

class SetPublishUnpublishConfirmFalse(private val isPublishUnpublishConfirm: MutableState<Boolean>) :
    SetPublishUnpublishConfirmFalseFun {
    override fun invoke() {
        isPublishUnpublishConfirm.value = false
    }
}
