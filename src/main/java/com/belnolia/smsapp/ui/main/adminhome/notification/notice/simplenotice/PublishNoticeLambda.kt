/*
 * Two-flag callback that asks the view model to set the notice's ispublished value to its opposite
 * under the NOTICE type.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.simplenotice

import com.belnolia.smsapp.data.models.notice.NoticeItem
import com.belnolia.smsapp.ui.main.adminhome.notification.notice.AdminNoticeViewModel

// Toggles the published state of the notice.
internal class PublishNoticeLambda(
	private val viewModel: AdminNoticeViewModel,
	private val notice: NoticeItem
) : (Boolean, Boolean) -> Unit {
	override fun invoke(onSuccess: Boolean, onFailed: Boolean) {
		// The target state is the inverse of ispublished as read from the notice captured at
		// construction, and both flags are forwarded unchanged.
		viewModel.publishUnpublish(notice.id, !notice.ispublished, "NOTICE", false, onSuccess, onFailed)
	}

}
