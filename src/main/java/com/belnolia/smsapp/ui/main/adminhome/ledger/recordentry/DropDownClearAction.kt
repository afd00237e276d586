package com.belnolia.smsapp.ui.main.adminhome.ledger.recordentry

import androidx.compose.runtime.MutableState

/**
 * Resets a drop-down, then tells the listener about the now-empty selection.
 */
internal class DropDownClearAction(
    private val selected: MutableState<com.belnolia.smsapp.ui.common.studentprofile.DropDownItemData>,
    private val onSelect: (com.belnolia.smsapp.ui.common.studentprofile.DropDownItemData) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Resets the selection to the empty item with id "0" and reports it.
        selected.value = com.belnolia.smsapp.ui.common.studentprofile.DropDownItemData("0", "")
        // Reports after the assignment, so the listener and the state hold the same item.
        onSelect(selected.value)
    }
}
