/*
 * Copies the player's position into currentPosition every 100 ms and returns once isPlaying turns
 * false, so it must be launched again after playback resumes.
 */
package com.belnolia.smsapp.ui.common.notification

import android.media.MediaPlayer
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun playbackPositionLoop(isPlaying: MutableState<Boolean>,
                                 mediaPlayer: MutableState<MediaPlayer?>,
                                 currentPosition: MutableState<Int>) {
    // The flag is checked before each pass, so a false flag at the call returns at once.
    while (isPlaying.value) {
        mediaPlayer.value?.apply {
            currentPosition.value = this.currentPosition
        }
        delay(100) // Update every 100 ms, with or without a player
    }
}
