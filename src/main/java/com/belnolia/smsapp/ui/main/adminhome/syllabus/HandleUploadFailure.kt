/*
 * Shows a short toast for a failed upload, then clears the pending upload and sets the uploading
 * flag to false.
 */
package com.belnolia.smsapp.ui.main.adminhome.syllabus

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.MutableState

import com.belnolia.smsapp.data.Resource

private fun handleUploadFailure(
    context: Context,
    resource: Resource<String>,
    viewModel: SyllabusViewModel,
    startUploading: MutableState<Boolean>
) {
    // Casts to Failure, so any other Resource type throws here.
    Toast.makeText(context, (resource as Resource.Failure).errorMsgBody, Toast.LENGTH_SHORT).show()
    viewModel.resetUploadFile()
    startUploading.value = false
}
