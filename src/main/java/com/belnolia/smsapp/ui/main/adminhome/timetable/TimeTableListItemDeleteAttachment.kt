/*
 * Deletes the selected timetable attachment through the view model, then clears the selected id.
 */
package com.belnolia.smsapp.ui.main.adminhome.timetable

import androidx.compose.runtime.MutableState

private class TimeTableListItemDeleteAttachment(
    private val viewModel: TimeTableViewModel,
    private val selectedAttachmentIdDelegate: MutableState<String>
) : Function0<Unit> {
    override fun invoke() {
        viewModel.deleteAttachment(
            selectedAttachmentIdDelegate.value,
            "TIMETABLE"
        )
        // Cleared after the request, so the id passed to deleteAttachment is the one that was
        // selected.
        selectedAttachmentIdDelegate.value = ""
    }
}
