/*
 * Moves playback to a position given as a float and mirrors it into the shared position state.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.audionotice

import android.media.MediaPlayer
import androidx.compose.runtime.MutableState

internal class SeekAction(
    private val mediaPlayer: MutableState<MediaPlayer?>,
    private val currentPosition: MutableState<Int>,
) : (Float) -> Unit {
    override fun invoke(seekPosition: Float) {
        mediaPlayer.value?.seekTo(seekPosition.toInt())
        // The value is truncated the same way, so 1234.9 becomes 1234.
        currentPosition.value = seekPosition.toInt()
    }
}
