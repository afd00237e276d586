package com.belnolia.smsapp.ui.common.appmessage.create

import androidx.compose.runtime.MutableState

import com.belnolia.smsapp.data.models.appmessage.AppMessageItem

class PublishConfirmCheck(private val msg: AppMessageItem, private val isPublishConfirm: MutableState<Boolean>):
    () -> Unit {
    /**
     * With no recipients nothing happens: the flag is left as is, not set false.
     */
    override operator fun invoke() {
        // Only ask for confirmation when there is at least one class or student to publish to
        if (msg.classInfo.orEmpty().isNotEmpty() || msg.students.orEmpty().isNotEmpty()) {
            isPublishConfirm.value = true
        }
    }

}
