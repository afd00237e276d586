/*
 * Polls the player every 100 ms while isPlaying stays true, copying its current position into
 * currentPosition.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.audionotice

import android.media.MediaPlayer

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.delay

internal suspend fun updatePlaybackPosition(
    isPlaying: MutableState<Boolean>,
    mediaPlayer: MutableState<MediaPlayer?>,
    currentPosition: MutableState<Int>
) {
    while (isPlaying.value) {
        mediaPlayer.value?.let { player ->
            currentPosition.value = player.currentPosition
        }
        // A null player just skips that tick; the loop ends once isPlaying turns false.
        delay(100)
    }
}
