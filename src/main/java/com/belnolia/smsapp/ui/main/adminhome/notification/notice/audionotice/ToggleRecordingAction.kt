/*
 * Toggles voice recording for a notice: when recording, stops the view model's recorder and clears
 * the flag; otherwise creates a cache file, starts recording into it, stores it in audioFile and
 * sets the flag.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.audionotice

import android.content.Context

import androidx.compose.runtime.MutableState

import com.belnolia.smsapp.data.models.notice.NoticeItem
import com.belnolia.smsapp.ui.main.adminhome.notification.notice.AdminNoticeViewModel
import com.belnolia.smsapp.ui.utils.getCurrentDateTime

import java.io.File

internal class ToggleRecordingAction(
    private val viewModel: AdminNoticeViewModel,
    private val context: Context,
    private val item: NoticeItem,
    private val isStartRecording: MutableState<Boolean>,
    private val audioFile: MutableState<File?>
) : () -> Unit {
    override fun invoke() {
        if (isStartRecording.value) {
            viewModel.recorder.stop()
            isStartRecording.value = false
        } else {
            // The name joins item.id with the current date-time, so repeated recordings for one
            // notice differ by timestamp.
            val file = File(context.cacheDir, "r_${item.id}${getCurrentDateTime()}.mp3")
            viewModel.recorder.start(file)
            // Set only after start returns, so a throwing start keeps the previous file and the
            // flag.
            audioFile.value = file
            isStartRecording.value = true
        }
    }
}
