/*
 * Receives a picked file's name, extension, size and bytes, records the extension and size in
 * shared Compose state, then passes the file to the view model for upload.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments.details

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

import com.belnolia.smsapp.ui.main.adminhome.assignments.AssignmentEmpViewModel

internal class UploadAttachmentAction(private val viewModel: AssignmentEmpViewModel, private val attNameExtDelegate: MutableState<String>, private val attSizeDelegate: MutableLongState) : Function4<String, String, Long, ByteArray, Unit> {
    override fun invoke(name: String, ext: String, size: Long, bytes: ByteArray) {
        this.attNameExtDelegate.value = ext
        this.attSizeDelegate.longValue = size
        // Extension and size are stored before the upload starts, so anything reading that state
        // sees the new values during the call.
        viewModel.uploadFile(name, ext, bytes)
    }
}
