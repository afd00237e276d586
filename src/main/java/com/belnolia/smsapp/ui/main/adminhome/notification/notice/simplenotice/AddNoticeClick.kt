/*
 * Click handler that requests the audience lookup from the view model, then sets the shared flag
 * marking the add-notice action as clicked.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.simplenotice

import androidx.compose.runtime.MutableState

import com.belnolia.smsapp.ui.main.adminhome.notification.notice.AdminNoticeViewModel

class AddNoticeClick(private val viewModel: AdminNoticeViewModel, private val isAddNoticeClicked: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        viewModel.getAudienceLookUp()
        isAddNoticeClicked.value = true
    }
}
