/*
 * Checkbox handler for the name filter: it stores the new checked value and, when checked, clears
 * the roll, admission and AC flags so that only name remains set.
 */
package com.belnolia.smsapp.ui.common.studentscardview

import androidx.compose.runtime.MutableState

internal class StudentFilterRowNameCheck(
    private val onFilterCheckedChange: (Boolean, Boolean, Boolean, Boolean) -> Unit,
    private val isName: MutableState<Boolean>,
    private val isRoll: MutableState<Boolean>,
    private val isAdm: MutableState<Boolean>,
    private val isAC: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        isName.value = checked
        // Only one filter can be active at a time
        if (isName.value) {
            isRoll.value = false
            isAdm.value = false
            isAC.value = false
        }
        // Unchecking clears nothing, so all four flags can end up false. The arguments follow the
        // order name, roll, admission, AC, which here matches the constructor's order.
        onFilterCheckedChange(
            isName.value,
            isRoll.value,
            isAdm.value,
            isAC.value
        )
    }
}
