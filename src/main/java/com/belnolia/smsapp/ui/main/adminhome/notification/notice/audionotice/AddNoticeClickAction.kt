/*
 * Callback that first asks the view model for the audience lookup, then sets the shared add-notice
 * flag to true.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.audionotice

import androidx.compose.runtime.MutableState

import com.belnolia.smsapp.ui.main.adminhome.notification.notice.AdminNoticeViewModel

private class AddNoticeClickAction(
    private val viewModel: AdminNoticeViewModel,
    private val isAddNoticeClicked: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        viewModel.getAudienceLookUp()
        isAddNoticeClicked.value = true
    }
}
