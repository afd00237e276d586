/*
 * Callback that sets the shared attachment-chooser flag to true and never sets it back to false.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments.details

import androidx.compose.runtime.MutableState

private class ShowAttachmentChooser(
    private val isChooseAttachmentsState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isChooseAttachmentsState.value = true
    }
}
