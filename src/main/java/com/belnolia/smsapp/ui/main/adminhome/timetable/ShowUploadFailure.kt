/*
 * Handles a failed upload: it shows the failure's errorMsgBody as a short toast, clears the
 * pending upload file in the view model, and sets startUploading back to false.
 */
package com.belnolia.smsapp.ui.main.adminhome.timetable

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.data.Resource

fun showUploadFailure(
    context: Context,
    resource: Resource.Failure,
    viewModel: TimeTableViewModel,
    startUploading: MutableState<Boolean>,
) {
    Toast.makeText(context, resource.errorMsgBody, Toast.LENGTH_SHORT).show()
    viewModel.resetUploadFile()
    startUploading.value = false
}
