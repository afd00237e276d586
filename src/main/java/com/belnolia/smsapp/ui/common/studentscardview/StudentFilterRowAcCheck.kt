/*
 * Checkbox handler for the AC filter: it stores the new checked value and, when checked, clears
 * the name, roll and admission flags so that only AC remains set.
 */
package com.belnolia.smsapp.ui.common.studentscardview

import androidx.compose.runtime.MutableState

internal class StudentFilterRowAcCheck(
    private val onFilterCheckedChange: (Boolean, Boolean, Boolean, Boolean) -> Unit,
    private val isAC: MutableState<Boolean>,
    private val isName: MutableState<Boolean>,
    private val isRoll: MutableState<Boolean>,
    private val isAdm: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        isAC.value = checked
        // Only one filter can be active at a time
        if (isAC.value) {
            isName.value = false
            isRoll.value = false
            isAdm.value = false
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
