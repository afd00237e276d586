/*
 * Closes the publish/unpublish confirmation by resetting its shared Compose flag to false,
 * whatever its prior value.
 */
package com.belnolia.smsapp.ui.main.adminhome.timetable

import androidx.compose.runtime.MutableState

private class TimeTableListItemHidePublishConfirm(
    private val isPublishUnpublishConfirmDelegate: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        isPublishUnpublishConfirmDelegate.value = false
    }
}
