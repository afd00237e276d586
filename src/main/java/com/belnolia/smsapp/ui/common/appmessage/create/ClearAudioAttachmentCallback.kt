/*
 * Ends audio attachment creation by setting the shared flag to false; it does nothing else.
 */
package com.belnolia.smsapp.ui.common.appmessage.create

import androidx.compose.runtime.MutableState

internal class ClearAudioAttachmentCallback(private val isCreateAudioAttachment: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        isCreateAudioAttachment.value = false
    }

}
