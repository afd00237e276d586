/*
 * Click handler that asks the view model's downloader to fetch an attachment by its path and save
 * it under the attachment's name.
 */
package com.belnolia.smsapp.ui.main.adminhome.syllabus

import com.belnolia.smsapp.data.models.notice.Attachment

internal class DownloadAttachmentAction(
    private val viewModel: SyllabusViewModel,
    private val attachment: Attachment
) : () -> Unit {
    override fun invoke() {
        viewModel.getDownloader().downloadFile(attachment.path, attachment.name)
    }
}
