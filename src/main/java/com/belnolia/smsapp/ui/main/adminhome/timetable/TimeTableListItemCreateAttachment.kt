/*
 * Suspend callback that, after an upload has produced a stored path, registers it as a timetable
 * attachment, resets the upload in the view model and clears the uploading flag.
 */
package com.belnolia.smsapp.ui.main.adminhome.timetable

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.timetable.TimeTableInfoItem
import kotlinx.coroutines.CoroutineScope

private class TimeTableListItemCreateAttachment(
    private val viewModel: TimeTableViewModel,
    private val timeTableItem: TimeTableInfoItem?,
    private val resource: Resource<String>,
    private val selectedFileNameWithExtensionDelegate: MutableState<String>,
    private val startUploadingDelegate: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.createAttachment(
            actionFilter = "TIMETABLE",
            uniqueId = timeTableItem?.id!!.toString(),
            fileName = selectedFileNameWithExtensionDelegate.value,
            path = (resource as Resource.Success).result
        )
        // The upload is reset only after the attachment call, and the uploading flag is cleared
        // last.
        viewModel.resetUploadFile()
        startUploadingDelegate.value = false
    }
}
