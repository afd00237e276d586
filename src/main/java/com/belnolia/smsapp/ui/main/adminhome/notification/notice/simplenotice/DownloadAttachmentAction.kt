/*
 * Row click handler that passes this attachment's path and name, in that order, to the downloader
 * held by the view model.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.simplenotice

import com.belnolia.smsapp.data.models.notice.Attachment
import com.belnolia.smsapp.ui.main.adminhome.notification.notice.AdminNoticeViewModel

internal class DownloadAttachmentAction(
    private val viewModel: AdminNoticeViewModel,
    private val attachment: Attachment,
) : () -> Unit {
    override fun invoke() {
        viewModel.downloader.downloadFile(attachment.path, attachment.name)
    }
}
