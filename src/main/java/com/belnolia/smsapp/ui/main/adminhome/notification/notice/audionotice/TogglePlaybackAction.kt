/*
 * Flips playback: starts the player when isPlaying is false, pauses it otherwise, and inverts
 * isPlaying to match.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.audionotice

import android.media.MediaPlayer

import androidx.compose.runtime.MutableState

internal class TogglePlaybackAction(
    private val isPlaying: MutableState<Boolean>,
    private val mediaPlayer: MutableState<MediaPlayer?>
) : () -> Unit {
    override fun invoke() {
        // With no player yet, only the flag flips, so isPlaying can become true while nothing
        // plays.
        if (!isPlaying.value) {
            mediaPlayer.value?.start()
            isPlaying.value = true
        } else {
            mediaPlayer.value?.pause()
            isPlaying.value = false
        }
    }
}
