/*
 * Starts a designation deletion by raising the confirmation flag and storing the subtype id that
 * EmployeeDesignationCardConfirm reads.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.data.models.employee.Subtype

internal class EmployeeDesignationCardSelect(
    private val subtype: Subtype,
    private val isDeleteDesignationConfirmDelegate: MutableState<Boolean>,
    private val selectedSubTypeIdDelegate: MutableState<Int?>
) : () -> Unit {
    override fun invoke() {
        isDeleteDesignationConfirmDelegate.value = true
        selectedSubTypeIdDelegate.value = subtype.id
    }
}
