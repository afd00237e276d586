/*
 * Seek callback taking a Float position: truncates it to whole milliseconds, seeks the player if
 * present and updates currentPosition.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.audionotice

import android.media.MediaPlayer

import androidx.compose.runtime.MutableState

internal class SeekAction(
    private val mediaPlayer: MutableState<MediaPlayer?>,
    private val currentPosition: MutableState<Int>
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        mediaPlayer.value?.seekTo(value.toInt())
        // Set even with no player, so the shown position still moves.
        currentPosition.value = value.toInt()
    }
}
