/*
 * Copies the player's position into shared state every 100 ms while the playing flag stays true,
 * giving the UI a progress value.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.audionotice

import android.media.MediaPlayer
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class PositionPoller(
    private val isPlaying: MutableState<Boolean>,
    private val mediaPlayer: MutableState<MediaPlayer?>,
    private val currentPosition: MutableState<Int>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Clearing the flag ends the loop within one 100 ms delay.
        while (isPlaying.value) {
            mediaPlayer.value?.let { player ->
                currentPosition.value = player.currentPosition
            }
            delay(100)
        }
    }
}
