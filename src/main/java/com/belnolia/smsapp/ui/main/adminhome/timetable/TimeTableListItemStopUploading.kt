/*
 * Ends the uploading state by setting the shared flag to false, leaving any upload data untouched.
 */
package com.belnolia.smsapp.ui.main.adminhome.timetable

import androidx.compose.runtime.MutableState

private class TimeTableListItemStopUploading(
    private val startUploadingDelegate: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        startUploadingDelegate.value = false
    }
}
