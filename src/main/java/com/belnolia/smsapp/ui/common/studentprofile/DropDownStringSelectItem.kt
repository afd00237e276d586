/*
 * Handles a click on a drop-down entry. It records the entry as selected, closes the menu, and
 * then passes the entry to the caller's callback.
 */
package com.belnolia.smsapp.ui.common.studentprofile

import androidx.compose.runtime.MutableState

internal class DropDownStringSelectItem(
    val selected: MutableState<DropDownItemData?>,
    val label: DropDownItemData,
    val expanded: MutableState<Boolean>,
    val onSelect: (DropDownItemData) -> Unit
) : Function0<Unit> {
    override operator fun invoke() {
        selected.value = label
        expanded.value = false
        onSelect.invoke(label)
    }
}
