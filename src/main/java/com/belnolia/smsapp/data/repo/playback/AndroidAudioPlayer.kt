package com.belnolia.smsapp.data.repo.playback

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri

import java.io.File

class AndroidAudioPlayer(
    private val context: Context
) : AudioPlayer {

    private var player: MediaPlayer? = null

    /**
     * Each call stops and releases any held player before starting the new one.
     */
    override fun playFile(file: File) {
        stop()
        MediaPlayer.create(context, Uri.fromFile(file)).apply {
            player = this
            start()
        }
    }

    /**
     * Does nothing when no player is held.
     */
    override fun stop() {
        player?.stop()
        player?.release()
        player = null
    }
}
