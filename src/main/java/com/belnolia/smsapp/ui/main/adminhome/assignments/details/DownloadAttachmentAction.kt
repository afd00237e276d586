/*
 * Download callback for one attachment card. It passes the path and name of the attachment at the
 * stored index to the view model's downloader, so attachments must be non-null and hold that index
 * when it is invoked.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments.details

import com.belnolia.smsapp.data.models.assignments.AssignmentsItem
import com.belnolia.smsapp.ui.main.adminhome.assignments.AssignmentEmpViewModel

internal class DownloadAttachmentAction(
    private val viewModel: AssignmentEmpViewModel,
    private val assignment: AssignmentsItem,
    private val attachmentIndex: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel.downloader.downloadFile(
            assignment.attachments!![attachmentIndex].path,
            assignment.attachments!![attachmentIndex].name,
        )
    }
}
