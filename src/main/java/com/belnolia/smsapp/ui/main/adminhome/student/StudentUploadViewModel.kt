/*
 * Holds upload state for an injected Upload repository, exposing its private mutable flow only as
 * a read-only StateFlow that starts as null.
 */
package com.belnolia.smsapp.ui.main.adminhome.student

import androidx.lifecycle.ViewModel

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.repo.upload.Upload

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class StudentUploadViewModel @Inject constructor(private val repositoryUpload: Upload):
    ViewModel() {
    private val _uploadFile : MutableStateFlow<Resource<String>?> = MutableStateFlow(null)
    val uploadFile: StateFlow<Resource<String>?>
        get() = _uploadFile

}
