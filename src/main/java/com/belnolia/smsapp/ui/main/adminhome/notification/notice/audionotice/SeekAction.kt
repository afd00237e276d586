/*
 * Seeks the shared player to a Float position truncated to whole milliseconds, for example 1234.9
 * becomes 1234, and mirrors it into the position state even without a player.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.audionotice

import android.media.MediaPlayer

import androidx.compose.runtime.MutableState

fun interface SeekActionFun : (Float) -> Unit

class SeekAction(private val mediaPlayer: MutableState<MediaPlayer?>, private val currentPosition: MutableState<Int>) :
    SeekActionFun {
    override fun invoke(position: Float) {
        mediaPlayer.value?.seekTo(position.toInt())
        currentPosition.value = position.toInt()
    }
}
