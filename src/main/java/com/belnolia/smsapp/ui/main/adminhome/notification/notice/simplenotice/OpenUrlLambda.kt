/*
 * Click callback that opens the notice's url through openUriIfHandled and does nothing when the
 * url is null or empty.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.simplenotice

import androidx.compose.ui.platform.UriHandler

import com.belnolia.smsapp.data.models.notice.NoticeItem
import com.belnolia.smsapp.ui.common.openUriIfHandled

internal class OpenUrlLambda(
	val notice: NoticeItem,
	val handler: UriHandler
): Function0<Unit> {
	override operator fun invoke() {
		if (notice.url.isNullOrEmpty().not()) handler.openUriIfHandled(notice.url.toString())
	}

}
