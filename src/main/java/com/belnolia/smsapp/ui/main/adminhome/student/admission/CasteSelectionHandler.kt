/*
 * Handles a caste dropdown pick by storing the chosen item's id, not its shown text, in the shared
 * caste state.
 */
package com.belnolia.smsapp.ui.main.adminhome.student.admission

import androidx.compose.runtime.MutableState

import com.belnolia.smsapp.ui.common.studentprofile.DropDownItemData

internal class CasteSelectionHandler(
    private val casteState: MutableState<String>,
) : (DropDownItemData) -> Unit {
    override fun invoke(value: DropDownItemData) {
        casteState.value = value.id
    }
}
