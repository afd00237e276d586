/*
 * Shows a read-only text field with an arrow icon that opens and closes a dropdown of lookup
 * entries. Picking an entry reports it through onSelected, closes the menu and shows its name in
 * the field. Two remembered states drive this: whether the menu is open, and the shown text, which
 * starts empty.
 */
package com.belnolia.smsapp.ui.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

import com.belnolia.smsapp.data.models.adminsettings.lookup.Lookuptype

@Composable
fun LookupDropDown(
    modifier: Modifier = Modifier,
    list: List<Lookuptype>,
    label: String,
    onSelected: (Lookuptype) -> Unit
) {

    // Shared by the icon toggle, the menu's dismiss handler and each item click; it also picks the
    // up or down arrow.
    var isOpenPopup by remember {
        mutableStateOf(false)
    }

    // Holds only the shown name, not the entry; remember has no keys, so it is kept when list
    // changes.
    var selected by remember {
        mutableStateOf("")
    }

    Column {

        // Typing does nothing here, so the menu opens only through the icon.
        OutlinedTextField(
            value = selected,
            onValueChange = { },
            modifier = modifier.fillMaxWidth(),
            readOnly = true,
            label = { Text(text = label, style = MaterialTheme.typography.titleSmall) },
            trailingIcon = {
                Icon(
                    imageVector = if (isOpenPopup) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown,
                    "",
                    modifier = Modifier
                        .clickable {
                            isOpenPopup = !isOpenPopup
                        },
                )
            }
        )

        DropdownMenu(
            expanded = isOpenPopup,
            onDismissRequest = {
                isOpenPopup = false
            }
        ) {

            list.forEach {
                DropdownMenuItem(
                    onClick = {
                        onSelected(it)
                        isOpenPopup = false
                        selected = it.name ?: ""
                    }
                ) {
                    // A null name returns early from the item content, so that item shows no text
                    // but can still be clicked, leaving the field blank.
                    Text(text = it.name ?: return@DropdownMenuItem)
                }
            }

        }

    }

}
