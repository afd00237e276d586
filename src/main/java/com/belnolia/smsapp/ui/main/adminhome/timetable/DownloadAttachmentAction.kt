/*
 * Builds a click callback that passes the attachment's path and file name to the view model's
 * downloader.
 */
package com.belnolia.smsapp.ui.main.adminhome.timetable

import com.belnolia.smsapp.data.models.notice.Attachment

fun downloadAttachmentAction(viewModel: TimeTableViewModel, attachment: Attachment): () -> Unit =
    { viewModel.downloader.downloadFile(attachment.path, attachment.name) }
