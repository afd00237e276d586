/*
 * Action that sets the shared startUploading Compose flag to true.
 */
package com.belnolia.smsapp.ui.main.adminhome.syllabus

import androidx.compose.runtime.MutableState

private class StartUploadingAction(private val startUploading: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        startUploading.value = true
    }
}
