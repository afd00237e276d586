/*
 * Writes each Boolean it is invoked with into the held Compose state, so a toggle callback drives
 * it.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report

import androidx.compose.runtime.MutableState

internal class EwsSelectionChanged(
    private val isEwsSelectedState: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(isSelected: Boolean) {
        isEwsSelectedState.value = isSelected
    }
}
