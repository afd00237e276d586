/*
 * Keeps two remembered values, whether the list is open and the name last picked; the field, its
 * arrow icon and the menu all read them, and a pick updates both before the caller hears of it.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.create

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.belnolia.smsapp.data.models.adminsettings.lookup.Lookuptype

/**
 * Read-only field labelled itemLabel that shows the chosen option's name; the arrow opens the list
 * of options and a pick is reported to onSelectedListener.
 */
@Composable
fun DropDownMenu(
    itemLabel: String,
    options: List<Lookuptype>,
    modifier: Modifier = Modifier,
    onSelectedListener: (Lookuptype) -> Unit
) {
    // Only the arrow icon toggles this; a pick or an outside dismiss sets it false, and typing
    // can't open the list because the field is read-only.
    var expanded by remember { mutableStateOf(false) }
    // Starts empty and lives only here, so the field stays blank until a pick even if the caller
    // already holds a value, and it resets if this composable leaves composition.
    var selected by remember { mutableStateOf("") }

    Column(modifier = modifier) {
        // onValueChange ignores input, so the shown text changes only through a menu item's
        // onClick.
        OutlinedTextField(
            value = selected,
            onValueChange = { },
            modifier = Modifier.fillMaxWidth(),
            readOnly = true,
            label = { Text(text = itemLabel) },
            trailingIcon = {
                Icon(
                    imageVector = if (expanded) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown,
                    contentDescription = "",
                    modifier = Modifier.clickable { expanded = !expanded }
                )
            }
        )
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false }
        ) {
            // A lookup whose name is null shows as an empty row and leaves the field blank once
            // picked, yet onSelectedListener still receives it.
            options.forEach { option ->
                DropdownMenuItem(
                    onClick = {
                        onSelectedListener(option)
                        expanded = false
                        selected = option.name ?: ""
                    }
                ) {
                    Text(text = option.name ?: "")
                }
            }
        }
    }
}
