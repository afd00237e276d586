/*
 * Confirms a class-section deletion by passing the employee id, the selected subtype id and the
 * kind "class" to the view model, then closing the dialog.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.data.models.employee.EmployeeInfoItem

internal class ClassMappingConfirmDelete(
    private val viewModel: EmployeeHomeViewModel,
    private val item: EmployeeInfoItem,
    private val selectedSubTypeIdDelegate: MutableState<Int?>,
    private val isDeleteClassSectionDelegate: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // With no subtype selected, nothing is deleted and the flag stays true, so the dialog
        // stays open; item.id must be non-null here.
        selectedSubTypeIdDelegate.value?.let { selectedSubTypeId ->
            viewModel.deleteClassSection(item.id!!, selectedSubTypeId, "class")
            isDeleteClassSectionDelegate.value = false
        }
    }
}
