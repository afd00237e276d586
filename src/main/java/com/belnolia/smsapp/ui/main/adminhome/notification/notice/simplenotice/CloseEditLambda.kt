/*
 * Function0 wrapper that closes edit mode by setting the shared isEditClicked flag back to false.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.simplenotice

import androidx.compose.runtime.MutableState

@JvmInline
internal value class CloseEditLambda(
	val isEditClicked: MutableState<Boolean>
): Function0<Unit> {
	override operator fun invoke() {
		isEditClicked.value = false
	}
}
