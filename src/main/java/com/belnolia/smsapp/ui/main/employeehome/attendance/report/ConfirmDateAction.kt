/*
 * Confirm action for a date dialog: hands the selected date to onConfirm before closing it through
 * onDismiss.
 */
package com.belnolia.smsapp.ui.main.employeehome.attendance.report

import androidx.compose.runtime.MutableState

private class ConfirmDateAction(
    val onConfirm: (String) -> Unit,
    val onDismiss: () -> Unit,
    val selectedDate: MutableState<String>
): () -> Unit {
    override fun invoke() {
        onConfirm.invoke(selectedDate.value)
        onDismiss.invoke()
    }
}
