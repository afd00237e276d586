/*
 * Hides the delete confirmation by setting its shared visibility flag to false.
 */
package com.belnolia.smsapp.ui.main.adminhome.timetable

import androidx.compose.runtime.MutableState

private class TimeTableListItemHideDeleteConfirm(
    private val isDeleteConfirmDelegate: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        isDeleteConfirmDelegate.value = false
    }
}
