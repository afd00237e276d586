/*
 * A callback that writes false into the given update-confirmation state through
 * EmployeeEditScreenStates each time it is invoked.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.detail

import androidx.compose.runtime.MutableState

internal class SetUpdateConfirmFalse(
    private val isUpdateConfirm: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        EmployeeEditScreenStates.setUpdateConfirm(isUpdateConfirm, false)
    }
}
