/*
 * Callback that clears the shared attachment-delete confirmation flag, so composables reading that
 * state recompose with it false.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.audionotice

import androidx.compose.runtime.MutableState

fun interface SetDeleteAttachmentConfirmFalseFun : () -> Unit

class SetDeleteAttachmentConfirmFalse(private val isDeleteAttachmentConfirm: MutableState<Boolean>) :
    SetDeleteAttachmentConfirmFalseFun {
    override fun invoke() {
        isDeleteAttachmentConfirm.value = false
    }
}
