/*
 * Sets the shared filter-applied flag; composables reading this MutableState recompose with the
 * new value.
 */
package com.belnolia.smsapp.ui.main.employeehome.attendance.report

import androidx.compose.runtime.MutableState

private class SetFilterApplyClickedTrue(
    val isFilterApplyClicked: MutableState<Boolean>,
): () -> Unit {
    override fun invoke() {
        isFilterApplyClicked.value = true
    }
}
