/*
 * Toggle handler for a switch that first stores the new checked value in local state and then
 * passes the same value to the caller's callback.
 */
package com.belnolia.smsapp.ui.main.adminhome.student

import androidx.compose.runtime.MutableState

internal class SwitchChangeHandler(
    private val isAllTypesOfStudents: MutableState<Boolean>,
    private val onSwitchChange: (Boolean) -> Unit
) :
    Function1<Boolean, Unit> {
    override fun invoke(isEnabled: Boolean) {
        isAllTypesOfStudents.value = isEnabled
        onSwitchChange(isEnabled)
    }
}
