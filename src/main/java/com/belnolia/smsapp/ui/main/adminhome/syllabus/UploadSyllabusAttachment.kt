/*
 * Finishes a syllabus upload: from a successful upload result it creates an attachment record for
 * a syllabus item, then clears the pending upload and the uploading flag.
 */
package com.belnolia.smsapp.ui.main.adminhome.syllabus

import androidx.compose.runtime.MutableState

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.syllabus.SyllabusInfoItem

internal fun uploadSyllabusAttachment(
    viewModel: SyllabusViewModel,
    sys: SyllabusInfoItem?,
    resource: Resource<String>,
    selectedFileNameWithExtension: MutableState<String>,
    startUploading: MutableState<Boolean>
) {
    // Casts to Success, so other Resource types throw. A null sys or id is passed as the string
    // "null".
    viewModel.createAttachment(
        "SYLLABUS",
        sys?.id.toString(),
        selectedFileNameWithExtension.value,
        (resource as Resource.Success<String>).result
    )
    viewModel.resetUploadFile()
    startUploading.value = false
}
