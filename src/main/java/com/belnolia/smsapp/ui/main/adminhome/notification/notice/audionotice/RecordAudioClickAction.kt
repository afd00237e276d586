/*
 * Click handler for the mic icon. It only sets the shared flag to true and never clears it.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.audionotice

import androidx.compose.runtime.MutableState

internal class RecordAudioClickAction(
    private val isRecordAudioClickedState: MutableState<Boolean>

) : () -> Unit {
    override fun invoke() {
        isRecordAudioClickedState.value = true
    }
}
