/*
 * Contract to start recording into a given file and to stop.
 */
package com.belnolia.smsapp.data.repo.record

import java.io.File

interface AudioRecorder {
    fun start(outputFile: File)
    fun stop()
}
