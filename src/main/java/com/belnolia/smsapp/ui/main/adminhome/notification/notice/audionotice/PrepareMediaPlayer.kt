/*
 * Creates a MediaPlayer for fileUrl and prepares it synchronously before publishing it in
 * mediaPlayer, so a throwing setDataSource or prepare leaves the state unchanged.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.audionotice

import android.media.MediaPlayer

import androidx.compose.runtime.MutableState

internal suspend fun prepareMediaPlayer(
    fileUrl: String,
    mediaPlayer: MutableState<MediaPlayer?>
) {
    MediaPlayer().apply {
        setDataSource(fileUrl)
        prepare()
        mediaPlayer.value = this
    }
}
