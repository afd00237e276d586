/*
 * Click handler for one drop-down entry: it records the entry as the selection, closes the menu,
 * then passes the entry to onSelect.
 */
package com.belnolia.smsapp.ui.main.adminhome.ledger.home

import androidx.compose.runtime.MutableState

import com.belnolia.smsapp.ui.common.studentprofile.DropDownItemData

class DropDownCategorySelectItem(
    private val selected: MutableState<DropDownItemData>,
    private val label: DropDownItemData,
    private val expanded: MutableState<Boolean>,
    private val onSelect: (DropDownItemData) -> Unit
) :
    () -> Unit {
    override fun invoke() {
        selected.value = label
        // Both states are written before onSelect runs, so the callback already sees the new
        // selection and a closed menu.
        expanded.value = false
        onSelect(label)
    }
}
