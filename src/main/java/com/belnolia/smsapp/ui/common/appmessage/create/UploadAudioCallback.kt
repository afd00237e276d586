/*
 * Handles a chosen audio file by recording its name in shared state, passing its bytes to the view
 * model's upload as type AUDIO, and then clearing the audio-attachment flag.
 */
package com.belnolia.smsapp.ui.common.appmessage.create

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.ui.common.appmessage.AppMessageViewModel

internal class UploadAudioCallback(private val viewModel: AppMessageViewModel,
                                   private val selectedFile: MutableState<String>,
                                   private val isCreateAudioAttachment: MutableState<Boolean>) : (String, ByteArray) -> Unit {

    override fun invoke(filename: String, bytearray: ByteArray) {
        selectedFile.value = filename
        // The file name without its extension is used as the header
        viewModel.uploadFile(filename.split(".")[0], filename, "AUDIO", null, null, bytearray)
        isCreateAudioAttachment.value = false
    }
}
