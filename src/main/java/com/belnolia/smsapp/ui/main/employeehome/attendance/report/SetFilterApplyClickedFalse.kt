/*
 * Clears the shared filter-applied flag, undoing what SetFilterApplyClickedTrue sets on the same
 * state.
 */
package com.belnolia.smsapp.ui.main.employeehome.attendance.report

import androidx.compose.runtime.MutableState

private class SetFilterApplyClickedFalse(
    val isFilterApplyClicked: MutableState<Boolean>,
): () -> Unit {
    override fun invoke() {
        isFilterApplyClicked.value = false
    }
}
