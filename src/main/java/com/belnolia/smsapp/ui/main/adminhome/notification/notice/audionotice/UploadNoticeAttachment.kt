/*
 * After a successful upload, creates a NOTICE attachment for the notice, then clears the upload
 * state and turns the uploading flag off.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.audionotice

import androidx.compose.runtime.MutableState

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.notice.NoticeItem
import com.belnolia.smsapp.ui.main.adminhome.notification.notice.AdminNoticeViewModel

private suspend fun uploadNoticeAttachment(
    viewModel: AdminNoticeViewModel,
    notice: NoticeItem,
    resource: Resource<String>?,
    selectedFileNameWithExtension: MutableState<String>,
    startUploading: MutableState<Boolean>
) {
    // Resource must be a Resource.Success, since the cast throws otherwise; its result goes in
    // with the notice's webappid and the stored file name.
    viewModel.createAttachment(
        "NOTICE",
        notice.webappid,
        getSelectedFileNameWithExtension(selectedFileNameWithExtension),
        (resource as Resource.Success).result,
        true
    )
    viewModel.resetUpload()
    setStartUploading(startUploading, false)
}
