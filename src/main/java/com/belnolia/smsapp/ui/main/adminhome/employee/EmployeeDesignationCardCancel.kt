/*
 * Cancels a designation deletion by setting the shared confirmation flag back to false.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee

import androidx.compose.runtime.MutableState

internal class EmployeeDesignationCardCancel(
    private val isDeleteDesignationConfirmDelegate: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isDeleteDesignationConfirmDelegate.value = false
    }
}
