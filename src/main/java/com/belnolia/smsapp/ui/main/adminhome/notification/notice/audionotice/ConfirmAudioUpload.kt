/*
 * Reads the chosen audio file into memory and, if it is 2 MB or smaller, hands its name and bytes
 * to onConfirm; a larger file shows a toast instead.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.audionotice

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import java.io.File

internal class ConfirmAudioUpload(
    private val context: Context,
    private val audioFile: MutableState<File?>,
    private val onConfirm: (String, ByteArray) -> Unit
) : () -> Unit {

   override fun invoke() {
        // audioFile must hold a file at this point, because a null value throws at the !! here.
        val input = context.contentResolver.openInputStream(Uri.fromFile(audioFile.value!!))
        val bytes = input?.use { it.readBytes() }
        // The limit is 2 * 1024 * 1024 = 2,097,152 bytes, so a file of exactly that size still
        // passes.
        if (audioFile.value!!.length() <= 2 * 1024 * 1024){
            if (bytes != null) {
                onConfirm(audioFile.value!!.name, bytes)
            }
        } else {
            Toast.makeText(context,"File size should be less than 2MB",Toast.LENGTH_SHORT).show()
        }
    }
}
