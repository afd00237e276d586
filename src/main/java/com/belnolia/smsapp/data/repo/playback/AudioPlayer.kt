/*
 * Contract to play an audio file and to stop playback.
 */
package com.belnolia.smsapp.data.repo.playback

import java.io.File

interface AudioPlayer {
    fun playFile(file: File)
    fun stop()
}
