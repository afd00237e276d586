/*
 * Deletes the chosen attachment through the view model, tagged with the SYLLABUS type, then clears
 * the selection so it is not sent again.
 */
package com.belnolia.smsapp.ui.main.adminhome.syllabus

import androidx.compose.runtime.MutableState

private class SyllabusListItemDeleteAttachment(
    private val viewModel: SyllabusViewModel,
    private val selectedAttachmentIdState: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        viewModel.deleteAttachment(selectedAttachmentIdState.value, "SYLLABUS")
        selectedAttachmentIdState.value = ""
    }
}
