/*
 * Draws a read-only outlined field whose trailing arrow opens a menu of the given items. Two
 * remembered states drive it: expanded decides whether the menu shows and which arrow is drawn,
 * and selected supplies the field's text. The arrow's click handler and each item's click handler
 * are built from these states, the item and onSelect.
 */
package com.belnolia.smsapp.ui.common.studentprofile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Read-only field with a menu of items; the pick is shown in the field and handed to onSelect.
 * The field starts on selectedItem (none when null).
 */
@Composable
fun DropDownString(
    label: String,
    selectedItem: DropDownItemData?,
    list: List<DropDownItemData>,
    onSelect: (DropDownItemData) -> Unit
) {
    // The menu starts closed, and the arrow is drawn up or down from this same flag.
    val expanded = remember { mutableStateOf(false) }
    // Remembered without a key, so a later change to selectedItem is not picked up. Callers wrap
    // the field in key() when its starting pick must follow other input.
    val selected = remember { mutableStateOf(selectedItem) }
    Column(modifier = Modifier.padding(vertical = 3.dp)) {
        OutlinedTextField(
            value = selected.value?.text ?: "",
            onValueChange = { },
            modifier = Modifier.fillMaxWidth(),
            readOnly = true,
            label = { Text(text = label, style = MaterialTheme.typography.titleSmall) },
            trailingIcon = {
                Icon(
                    imageVector = if (expanded.value) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown,
                    contentDescription = "",
                    modifier = Modifier.clickable(onClick = DropDownStringToggleExpanded(expanded))
                )
            }
        )
        // A tap outside the menu only closes it and leaves the selection as it was.
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false }
        ) {
            // The menu has one entry per list element, in list order, so an empty list opens an
            // empty menu.
            list.forEach { item ->
                DropdownMenuItem(onClick = DropDownStringSelectItem(selected, item, expanded, onSelect)) {
                    DropDownStringItemText(item)
                }
            }
        }
    }
}
