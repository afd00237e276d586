/*
 * Reads the recorded audio file into memory and, if it is small enough, passes the bytes to the
 * view model as an AUDIO_NOTICE upload; otherwise it shows a toast.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.audionotice

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.ui.main.adminhome.notification.notice.AdminNoticeViewModel
import java.io.File

internal class UploadAudioFileAction(private val context: Context, private val audioFile: MutableState<File?>, private val viewModel: AdminNoticeViewModel) : () -> Unit {
    override fun invoke() {
        val inputStream = context.contentResolver.openInputStream(Uri.fromFile(audioFile.value!!))
        val content = inputStream?.use { it.readBytes() }
        // Uploads are limited to 2 MB
        if (audioFile.value!!.length() <= 2097152) {
            if (content != null) {
                // The first argument is the name up to its first dot, e.g. "clip.v2.m4a" gives
                // "clip".
                viewModel.uploadFile(
                    audioFile.value!!.name.split(".")[0],
                    audioFile.value!!.name,
                    "AUDIO_NOTICE",
                    null,
                    null,
                    content,
                )
            }
        } else {
            Toast.makeText(context, "File size should be less than 2MB", Toast.LENGTH_SHORT).show()
        }
    }
}
