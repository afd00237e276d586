/*
 * Toggles the selected subtype id held in shared Compose state. Invoking it selects this subtype,
 * or clears the selection if this subtype is already selected.
 */
package com.belnolia.smsapp.ui.main.employeehome.dashboard

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.data.models.employee.Subtype

internal class SelectSubtypeAction(
    private val subtype: Subtype,
    private val selectedTypeId: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        // Selecting the already selected subtype clears the selection
        if (selectedTypeId.value != subtype.id) {
            selectedTypeId.value = subtype.id
        } else {
            // Zero marks the cleared selection. With id 5 selected, invoking this for subtype 5
            // sets 0.
            selectedTypeId.value = 0
        }
    }
}
