/*
 * Sets the shared upload flag to true to request that an upload begin.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.details

import androidx.compose.runtime.MutableState

internal class StartUploadAction(
    private val startUpload: MutableState<Boolean>
) : (() -> Unit) {
    override fun invoke() {
        startUpload.value = true
    }
}
