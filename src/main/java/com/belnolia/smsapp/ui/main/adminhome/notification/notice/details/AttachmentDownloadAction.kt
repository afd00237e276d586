/*
 * Binds a Downloader to one attachment as a no-argument function; each invocation asks the
 * downloader for the file, passing the attachment's path and name, in that order.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.details

import com.belnolia.smsapp.data.models.notice.Attachment
import com.belnolia.smsapp.data.repo.filedownloader.Downloader

class AttachmentDownloadAction(
    private val downloader: Downloader,
    private val attachment: Attachment
):()->Unit {
    override fun invoke() {
        downloader.downloadFile(
            attachment.path,
            attachment.name,
        )
    }
}
