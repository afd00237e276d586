/*
 * Prepares a fresh MediaPlayer for a URL and swaps it into shared state, releasing the old player
 * only once the new one is ready.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.audionotice

import android.media.MediaPlayer
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class MediaPlayerPreparer(
    private val fileUrl: String,
    private val mediaPlayer: MutableState<MediaPlayer?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val player = MediaPlayer()
        try {
            player.apply {
                setDataSource(fileUrl)
                prepare()
            }
        } catch (e: Throwable) {
            player.release()
            throw e
        }
        mediaPlayer.value?.release()
        mediaPlayer.value = player
    }
}
