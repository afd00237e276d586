/*
 * Click handler that sets the shared publish/unpublish state back to false each time it is
 * invoked.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments.details

import androidx.compose.runtime.MutableState

class PublishUnpublishClick(
    private val isPublishUnpublishState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        isPublishUnpublishState.value = false
    }
}
