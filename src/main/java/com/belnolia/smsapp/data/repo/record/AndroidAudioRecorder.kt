/*
 * Records microphone audio as AAC in an MPEG-4 container to a given file. start must run before
 * stop, which halts, resets and forgets the recorder.
 */
package com.belnolia.smsapp.data.repo.record

import android.content.Context
import android.media.MediaRecorder
import android.os.Build

import java.io.File
import java.io.FileOutputStream

class AndroidAudioRecorder(
    private val context: Context
) : AudioRecorder {

    private var recorder: MediaRecorder? = null

    private fun createRecorder(): MediaRecorder {
        // API level 31 (S) and up use the Context constructor, and older levels use the
        // no-argument one.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            MediaRecorder(context)
        } else {
            MediaRecorder()
        }
    }

    override fun start(outputFile: File) {
        createRecorder().apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            FileOutputStream(outputFile).also {
                setOutputFile(it.fd)
            }

            prepare()
            start()
            // The field is set only after prepare and start succeed, so if either throws, stop has
            // nothing to halt.
            recorder = this
        }
    }

    override fun stop() {
        recorder?.stop()
        recorder?.reset()
        recorder = null
    }
}
