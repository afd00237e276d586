/*
 * Confirms a designation deletion by calling deleteClassSection with the kind "designation" and
 * the selected subtype id.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee

import androidx.compose.runtime.MutableState

internal class EmployeeDesignationCardConfirm(
    private val viewModel: EmployeeHomeViewModel,
    private val id: Int,
    private val selectedSubTypeIdDelegate: MutableState<Int?>,
    private val isDeleteDesignationConfirmDelegate: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        selectedSubTypeIdDelegate.value?.let {
            viewModel.deleteClassSection(id, it, "designation")
        }
        // Unlike ClassMappingConfirmDelete, the dialog closes even when no subtype id was
        // selected.
        isDeleteDesignationConfirmDelegate.value = false
    }
}
