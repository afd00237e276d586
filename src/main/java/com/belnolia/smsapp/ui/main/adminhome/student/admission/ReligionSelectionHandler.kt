/*
 * Handles a religion dropdown pick by storing the chosen item's id, not its shown text, in the
 * shared religion state.
 */
package com.belnolia.smsapp.ui.main.adminhome.student.admission

import androidx.compose.runtime.MutableState

import com.belnolia.smsapp.ui.common.studentprofile.DropDownItemData

internal class ReligionSelectionHandler(
    private val religionState: MutableState<String>,
) : (DropDownItemData) -> Unit {
    override fun invoke(value: DropDownItemData) {
        religionState.value = value.id
    }
}
