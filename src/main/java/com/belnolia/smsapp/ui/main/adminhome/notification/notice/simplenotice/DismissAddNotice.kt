/*
 * Callback that resets the shared add-notice flag, which AddNoticeClick sets to true.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.simplenotice

import androidx.compose.runtime.MutableState

class DismissAddNotice(private val isAddNoticeClicked: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        isAddNoticeClicked.value = false
    }
}
