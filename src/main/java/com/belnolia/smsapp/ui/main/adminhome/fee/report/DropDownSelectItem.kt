/*
 * When an item is picked, its label becomes the selected text. The menu closes, then the label is
 * passed to onSelect.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report

import androidx.compose.runtime.MutableState

class DropDownSelectItem(private val selectedText: MutableState<String>, private val label: String, private val expanded: MutableState<Boolean>, private val onSelect: (String) -> Unit) : () -> Unit {
    override fun invoke() {
        selectedText.value = label
        expanded.value = false
        onSelect(label)
    }
}
