/*
 * While the playing flag stays true, copies the shared player's position in milliseconds into
 * Compose state every 100 ms, then returns once the flag turns false.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.audionotice

import android.media.MediaPlayer

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

fun interface PlaybackProgressLoopFun : suspend (CoroutineScope) -> Unit

class PlaybackProgressLoop(private val isPlaying: MutableState<Boolean>, private val mediaPlayer: MutableState<MediaPlayer?>, private val currentPosition: MutableState<Int>) :
    PlaybackProgressLoopFun {
    override suspend fun invoke(scope: CoroutineScope) {
        while (isPlaying.value) {
            // A null player leaves the position unchanged but does not end the loop.
            mediaPlayer.value?.let { mp ->
                currentPosition.value = mp.currentPosition
            }
            delay(100)
        }
    }
}
