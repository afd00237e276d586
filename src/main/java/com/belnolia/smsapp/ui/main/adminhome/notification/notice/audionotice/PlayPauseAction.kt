/*
 * Toggles playback of a notice's first attachment. The player and the playing flag live in shared
 * Compose state, so other callbacks and the UI see the same instance. The first call creates and
 * prepares the player, then returns. Playback starts asynchronously once preparation finishes.
 * Later calls resume or pause that player according to the flag.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.audionotice

import android.content.Context
import android.media.MediaPlayer
import android.widget.Toast

import androidx.compose.runtime.MutableState

import com.belnolia.smsapp.data.models.notice.NoticeItem

fun interface PlayPauseActionFun : () -> Unit

class PlayPauseAction(private val context: Context, private val mediaPlayer: MutableState<MediaPlayer?>, private val notice: NoticeItem, private val isPlaying: MutableState<Boolean>) :
    PlayPauseActionFun {
    override fun invoke() {
        try {
            // Only initialize if the instance is null
            if (mediaPlayer.value == null) {
                mediaPlayer.value = MediaPlayer().apply {
                    try {
                        setDataSource(notice.attachments.first().path)
                    } catch (e: Exception) {
                        // Releases the new player before rethrowing, so a bad data source does not
                        // leave it unreleased; the outer catch then shows the toast.
                        release()
                        throw e
                    }
                    prepareAsync() // Playback starts once the prepared listener fires
                    setOnPreparedListener { mp ->
                        mp.start()
                        this@PlayPauseAction.isPlaying.value = true
                    }
                }
                return
            }

            // The flag, not the player, decides the branch, so the flag must stay in step with the
            // player's real state.
            if (!isPlaying.value) {
                mediaPlayer.value?.start()
                isPlaying.value = true
            } else {
                mediaPlayer.value?.pause()
                isPlaying.value = false
            }
        } catch (e: Exception) {
            Toast.makeText(context, "Audio File Corrupted", Toast.LENGTH_SHORT).show()
        }
    }
}
