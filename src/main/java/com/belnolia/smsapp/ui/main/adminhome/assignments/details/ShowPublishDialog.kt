/*
 * Opens the publish or unpublish dialog by setting its shared Compose flag to true.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments.details

import androidx.compose.runtime.MutableState

internal class ShowPublishDialog(private val isPublishUnpublishDelegate: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        this.isPublishUnpublishDelegate.value = true
    }
}
