/*
 * Callback that sets the shared filter-applied flag, so composables reading it recompose.
 */
package com.belnolia.smsapp.ui.main.adminhome.attendance.report

import androidx.compose.runtime.MutableState

internal class SetFilterApplyClickedTrue(
    private val isFilterApplyClicked: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        isFilterApplyClicked.value = true
    }
}
