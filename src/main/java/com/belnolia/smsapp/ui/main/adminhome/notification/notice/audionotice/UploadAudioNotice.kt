/*
 * A four-argument callback that passes the file bytes to the view model's uploadFile under the
 * AUDIO_NOTICE type, then writes the new file name with extension into the held state.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.audionotice

import androidx.compose.runtime.MutableState

import com.belnolia.smsapp.ui.main.adminhome.notification.notice.AdminNoticeViewModel

private class UploadAudioNotice(
    private val viewModel: AdminNoticeViewModel,
    private val selectedFileNameWithExtension: MutableState<String>
) : (String, String, Long, ByteArray) -> Unit {
    override fun invoke(
        newFileNameWithoutExtension: String,
        newFileNameWithExtension: String,
        _fileSize: Long,
        fileByteArray: ByteArray
    ) {
        // The upload call comes first, so the held name changes only after uploadFile returns.
        viewModel.uploadFile(
            newFileNameWithoutExtension,
            newFileNameWithExtension,
            "AUDIO_NOTICE",
            null,
            null,
            fileByteArray
        )
        setSelectedFileNameWithExtension(
            selectedFileNameWithExtension,
            newFileNameWithExtension
        )
    }
}
