/*
 * Handles a failed notice upload. It shows the failure message to the user, then returns the view
 * model and the caller's flag to their idle state.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.simplenotice

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.ui.main.adminhome.notification.notice.AdminNoticeViewModel

// Shows the upload error, clears the upload state and stops the uploading indicator.
internal suspend fun simpleNoticeItemUploadFailure(
    context: Context, resource: Resource<String>,
    viewModel: AdminNoticeViewModel,
    startUploading: MutableState<Boolean>
) {
    // The cast throws if the resource is not a Failure, so callers must pass only failure results.
    Toast
        .makeText(
            context,
            (resource as Resource.Failure).errorMsgBody, Toast.LENGTH_SHORT
        )
        .show()
    viewModel.resetUpload()
    startUploading.value = false
}
