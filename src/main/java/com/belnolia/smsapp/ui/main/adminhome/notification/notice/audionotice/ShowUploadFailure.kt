/*
 * Reports a failed upload in a short toast, then clears the view model's upload state and turns
 * the uploading flag off, in that order.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.audionotice

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.MutableState

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.ui.main.adminhome.notification.notice.AdminNoticeViewModel

private suspend fun showUploadFailure(
    context: Context,
    resource: Resource<String>?,
    viewModel: AdminNoticeViewModel,
    startUploading: MutableState<Boolean>
) {
    // Callers must pass a Resource.Failure, since the cast throws for any other value, including
    // null.
    Toast.makeText(
        context, (resource as Resource.Failure).errorMsgBody, Toast.LENGTH_SHORT
    ).show()
    viewModel.resetUpload()
    setStartUploading(startUploading, false)
}
