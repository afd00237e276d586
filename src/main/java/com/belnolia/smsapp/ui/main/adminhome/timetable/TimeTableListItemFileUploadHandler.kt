/*
 * Receives a picked file's names, size and bytes, starts uploading it as a timetable file, and
 * records the full file name for the later attachment step.
 */
package com.belnolia.smsapp.ui.main.adminhome.timetable

import androidx.compose.runtime.MutableState

private class TimeTableListItemFileUploadHandler(
    private val viewModel: TimeTableViewModel,
    private val selectedFileNameWithExtensionDelegate: MutableState<String>
) : Function4<String, String, Long, ByteArray, Unit> {
    override fun invoke(
        fileName: String,
        fileNameWithExtension: String,
        fileSize: Long,
        fileByteArray: ByteArray
    ) {
        viewModel.uploadFile(
            fileName,
            fileNameWithExtension,
            "TIMETABLE",
            null,
            null,
            fileByteArray
        )
        // A create-attachment callback holding this same state reads this value as the
        // attachment's file name.
        selectedFileNameWithExtensionDelegate.value = fileNameWithExtension
    }
}
