/*
 * Callback that sets the shared record-audio-clicked flag to false, so any composable reading that
 * state recomposes accordingly.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.audionotice

import androidx.compose.runtime.MutableState

fun interface SetRecordAudioClickedFalseFun : () -> Unit

class SetRecordAudioClickedFalse(private val isRecordAudioClicked: MutableState<Boolean>) :
    SetRecordAudioClickedFalseFun {
    override fun invoke() {
        isRecordAudioClicked.value = false
    }
}
