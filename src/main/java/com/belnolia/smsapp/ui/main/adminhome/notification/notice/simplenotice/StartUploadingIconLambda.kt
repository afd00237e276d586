/*
 * Click callback for the add icon that sets the shared startUploading flag to true.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.simplenotice

import androidx.compose.runtime.MutableState

@JvmInline
internal value class StartUploadingIconLambda(
	val startUploading: MutableState<Boolean>
) : Function0<Unit> {
	override operator fun invoke() {
		startUploading.value = true
	}
}
