/*
 * A callback holding an uploading flag that it sets to false on each invoke.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.audionotice

import androidx.compose.runtime.MutableState

private class StartUploadingOff(
    private val startUploading: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        setStartUploading(startUploading, false)
    }
}
