/*
 * Reads and writes two caller-owned Compose state holders; each write updates the holder in place,
 * so any composable reading it recomposes with the new value.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.audionotice

import androidx.compose.runtime.MutableState

internal fun setStartUploading(startUploading: MutableState<Boolean>, value: Boolean) {
    startUploading.value = value
}

internal fun getSelectedFileNameWithExtension(selectedFileNameWithExtension: MutableState<String>): String =
    selectedFileNameWithExtension.value

internal fun setSelectedFileNameWithExtension(selectedFileNameWithExtension: MutableState<String>, value: String) {
    selectedFileNameWithExtension.value = value
}
