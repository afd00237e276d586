/*
 * Suspend helper for the step after an upload finishes. It passes the upload result to
 * createAttachment, then clears the view model's upload and the local uploading flag.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.simplenotice

import androidx.compose.runtime.MutableState

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.notice.NoticeItem
import com.belnolia.smsapp.ui.main.adminhome.notification.notice.AdminNoticeViewModel

// Attaches the uploaded file to the notice, then resets the upload state.
internal suspend fun uploadNoticeAttachment(
	viewModel: AdminNoticeViewModel,
	notice: NoticeItem,
	lastEvent: Resource<String>,
	selectedFileNameWithExtension: MutableState<String>,
	startUploading: MutableState<Boolean>
) {
	// lastEvent must be a Resource.Success, because its result is passed as the attachment payload
	// and any other subtype makes the cast throw.
	viewModel.createAttachment(
		"NOTICE",
		notice.webappid,
		selectedFileNameWithExtension.value,
		(lastEvent as Resource.Success).result,
		false
	)
	viewModel.resetUpload()
	// This is cleared last, so the screen leaves uploading mode only after createAttachment and
	// resetUpload have both been called.
	startUploading.value = false
}
