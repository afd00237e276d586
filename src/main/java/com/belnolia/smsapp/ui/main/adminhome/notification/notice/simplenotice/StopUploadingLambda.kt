/*
 * Callback that sets the shared startUploading flag back to false and so ends upload mode.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.simplenotice

import androidx.compose.runtime.MutableState

@JvmInline
internal value class StopUploadingLambda(
	val startUploading: MutableState<Boolean>
): Function0<Unit> {
	override operator fun invoke() {
		startUploading.value = false
	}
}
