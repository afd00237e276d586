/*
 * Callback that sets the shared attachment-delete confirmation flag to true, so composables
 * reading that state recompose and react.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.audionotice

import androidx.compose.runtime.MutableState

fun interface SetDeleteAttachmentConfirmTrueFun : () -> Unit

class SetDeleteAttachmentConfirmTrue(private val isDeleteAttachmentConfirm: MutableState<Boolean>) :
    SetDeleteAttachmentConfirmTrueFun {
    override fun invoke() {
        isDeleteAttachmentConfirm.value = true
    }
}
