/*
 * Stores each Boolean it is invoked with as 1 or 0 in an int state, with true mapping to 1.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report

import androidx.compose.runtime.MutableIntState

internal class SkipMonthSelectionChanged(
    private val isSkipThisMonthSelectedState: MutableIntState
) : (Boolean) -> Unit {
    override fun invoke(isSelected: Boolean) {
        isSkipThisMonthSelectedState.intValue = if (isSelected) 1 else 0
    }
}
