/*
 * Handles picking one dropdown entry by updating shared Compose state and then notifying the
 * caller.
 */
package com.belnolia.smsapp.ui.main.adminhome.ledger.recordentry

import androidx.compose.runtime.MutableState

internal class DropDownSelectAction(
    private val selected: MutableState<com.belnolia.smsapp.ui.common.studentprofile.DropDownItemData>,
    private val label: com.belnolia.smsapp.ui.common.studentprofile.DropDownItemData,
    private val expanded: MutableState<Boolean>,
    private val onSelect: (com.belnolia.smsapp.ui.common.studentprofile.DropDownItemData) -> Unit
) : () -> Unit {
    override fun invoke() {
        // The menu closes and the selection is stored before onSelect runs, so the callback sees
        // the updated state.
        selected.value = label
        expanded.value = false
        onSelect(label)
    }
}
