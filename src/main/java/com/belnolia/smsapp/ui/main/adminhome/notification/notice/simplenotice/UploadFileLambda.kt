/*
 * File-picked callback that starts a NOTICE upload in the view model and records the chosen file
 * name for the later attachment step.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.simplenotice

import androidx.compose.runtime.MutableState

import com.belnolia.smsapp.ui.main.adminhome.notification.notice.AdminNoticeViewModel

internal class UploadFileLambda(
	val viewModel: AdminNoticeViewModel,
	val selectedFileNameWithExtension: MutableState<String>
): Function4<String, String, Long, ByteArray, Unit> {
	override operator fun invoke(
		fileName: String,
		fileNameWithExt: String,
		fileSize: Long,
		byteArray: ByteArray
	) {
		viewModel.uploadFile(fileName, fileNameWithExt, "NOTICE", null, null, byteArray)
		// This is set after uploadFile is called, and uploadNoticeAttachment later reads the value
		// as the attachment's file name.
		selectedFileNameWithExtension.value = fileNameWithExt
	}

}
