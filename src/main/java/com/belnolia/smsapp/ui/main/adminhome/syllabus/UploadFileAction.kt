/*
 * Receives a picked file's names, size and bytes and starts the upload through the view model
 * under the SYLLABUS type. It then keeps the full file name in shared state for the attachment
 * step that follows.
 */
package com.belnolia.smsapp.ui.main.adminhome.syllabus

import androidx.compose.runtime.MutableState

internal class UploadFileAction(
    private val viewModel: SyllabusViewModel,
    private val selectedFileNameWithExtension: MutableState<String>
) : (String, String, Long, ByteArray) -> Unit {
    override fun invoke(
        fileName: String,
        fileNameWithExtension: String,
        fileSize: Long,
        fileByteArray: ByteArray
    ) {
        viewModel.uploadFile(
            fileName,
            fileNameWithExtension,
            "SYLLABUS",
            null,
            null,
            fileByteArray
        )
        // uploadSyllabusAttachment reads this value when it creates the attachment record.
        selectedFileNameWithExtension.value = fileNameWithExtension
    }
}
