/*
 * Action that sets the shared startUploading Compose flag back to false.
 */
package com.belnolia.smsapp.ui.main.adminhome.syllabus

import androidx.compose.runtime.MutableState

private class StopUploadingAction(private val startUploading: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        startUploading.value = false
    }
}
