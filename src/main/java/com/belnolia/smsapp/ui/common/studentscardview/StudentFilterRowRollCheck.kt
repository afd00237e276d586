/*
 * Checkbox handler for the roll filter: it stores the new checked value and, when checked, clears
 * the name, admission and AC flags so that only roll remains set.
 */
package com.belnolia.smsapp.ui.common.studentscardview

import androidx.compose.runtime.MutableState

internal class StudentFilterRowRollCheck(
    private val onFilterCheckedChange: (Boolean, Boolean, Boolean, Boolean) -> Unit,
    private val isRoll: MutableState<Boolean>,
    private val isName: MutableState<Boolean>,
    private val isAdm: MutableState<Boolean>,
    private val isAC: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        isRoll.value = checked
        // Only one filter can be active at a time
        if (isRoll.value) {
            isName.value = false
            isAdm.value = false
            isAC.value = false
        }
        // Unchecking clears nothing, so all four flags can end up false. The arguments follow the
        // order name, roll, admission, AC, not the constructor's order.
        onFilterCheckedChange(
            isName.value,
            isRoll.value,
            isAdm.value,
            isAC.value
        )
    }
}
