/*
 * Toggles recording on one shared flag: stopping halts the recorder, and starting records into a
 * new cache-dir file named from the current date-time.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.audionotice

import android.content.Context
import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.data.repo.record.AudioRecorder
import com.belnolia.smsapp.ui.utils.getCurrentDateTime
import java.io.File

internal class RecordToggleAction(
    private val recorder: AudioRecorder,
    private val context: Context,
    private val isStartRecording: MutableState<Boolean>,
    private val audioFile: MutableState<File?>,
) : () -> Unit {
    override fun invoke() {
        if (isStartRecording.value) {
            // audioFile is left set, so the finished recording stays reachable.
            recorder.stop()
            isStartRecording.value = false
        } else {
            File(
                context.cacheDir,
                "r_${getCurrentDateTime()}.mp3",
            ).also { tempFile ->
                recorder.start(tempFile)
                // State changes only after start returns, so if start throws, the old file and
                // flag remain.
                audioFile.value = tempFile
                isStartRecording.value = true
            }
        }
    }
}
