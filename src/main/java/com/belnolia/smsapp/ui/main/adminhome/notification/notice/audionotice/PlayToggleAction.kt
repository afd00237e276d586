/*
 * Toggles playback on the shared player and flips the shared playing flag to match.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.audionotice

import android.media.MediaPlayer
import androidx.compose.runtime.MutableState

internal class PlayToggleAction(
    private val isPlaying: MutableState<Boolean>,
    private val mediaPlayer: MutableState<MediaPlayer?>,
) : () -> Unit {
    override fun invoke() {
        // The flag, not the player's own state, decides which branch runs.
        if (!isPlaying.value) {
            mediaPlayer.value?.start()
            isPlaying.value = true
        } else {
            mediaPlayer.value?.pause()
            isPlaying.value = false
        }
    }
}
