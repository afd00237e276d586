/*
 * Closes the attachment picker by setting its shared Compose visibility flag to false when
 * invoked.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments.details

import androidx.compose.runtime.MutableState

internal class HideAttachmentPicker(private val isChooseAttachmentsDelegate: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        this.isChooseAttachmentsDelegate.value = false
    }
}
