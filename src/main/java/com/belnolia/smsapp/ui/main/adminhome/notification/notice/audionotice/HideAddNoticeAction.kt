/*
 * Callback that sets the add-notice flag back to false, undoing what AddNoticeClickAction sets.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.audionotice

import androidx.compose.runtime.MutableState

private class HideAddNoticeAction(
    private val isAddNoticeClicked: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        isAddNoticeClicked.value = false
    }
}
