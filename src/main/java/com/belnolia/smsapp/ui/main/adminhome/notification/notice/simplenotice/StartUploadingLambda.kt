/*
 * Click callback for the whole attachment row that sets the shared startUploading flag to true.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.simplenotice

import androidx.compose.runtime.MutableState

@JvmInline
internal value class StartUploadingLambda(
	val startUploading: MutableState<Boolean>
) : Function0<Unit> {
	override operator fun invoke() {
		startUploading.value = true
	}
}
