/*
 * Callback that clears the shared filter-applied flag, so composables reading it recompose.
 */
package com.belnolia.smsapp.ui.main.adminhome.attendance.report

import androidx.compose.runtime.MutableState

internal class SetFilterApplyClickedFalse(
    private val isFilterApplyClicked: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        isFilterApplyClicked.value = false
    }
}
