/*
 * Shows a read-only outlined field with the selected item's text and an arrow icon that opens a
 * menu of the dataList entries. Two remembered states drive it: expanded controls the menu and the
 * arrow direction, and selected holds the item shown in the field.
 */
package com.belnolia.smsapp.ui.main.adminhome.ledger.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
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

import com.belnolia.smsapp.ui.common.studentprofile.DropDownItemData
import com.belnolia.smsapp.ui.theme.mainColor

/**
 * Read-only field with a menu of dataList. The shown item starts as selectedData and changes only
 * through a menu pick, which is then passed to onDataSelect.
 */
@Composable
fun DropDownCategory(
    name: String,
    selectedData: DropDownItemData,
    dataList: List<DropDownItemData>,
    onDataSelect: (DropDownItemData) -> Unit
) {
    // Only the trailing icon opens the menu. The field is read-only, so tapping or typing in it
    // neither opens the menu nor changes the value.
    val expanded = remember { mutableStateOf(false) }
    val selected = remember { mutableStateOf(selectedData) }

    Column {
        OutlinedTextField(
            value = selected.value.text,
            onValueChange = DropDownCategoryEmptyStringAction,
            modifier = Modifier.fillMaxWidth(),
            readOnly = true,
            label = { Text(text = name, color = mainColor, style = MaterialTheme.typography.titleSmall) },
            trailingIcon = {
                Icon(
                    imageVector = if (expanded.value) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown,
                    contentDescription = "",
                    modifier = Modifier.clickable(onClick = DropDownCategoryToggleExpanded(expanded)),
                    tint = mainColor
                )
            },
            colors = TextFieldDefaults.outlinedTextFieldColors(focusedBorderColor = mainColor)
        )

        // A tap outside the menu sets expanded to false and closes it.
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false }
        ) {
            // Adds one entry per dataList item, so an empty list gives an empty menu. Each click
            // handler is built by DropDownCategorySelectItem from the selected state, the item,
            // the expanded flag and onDataSelect.
            dataList.forEach { label ->
                DropdownMenuItem(
                    onClick = DropDownCategorySelectItem(selected, label, expanded, onDataSelect)
                ) {
                    with(DropDownCategoryItemText(label)) { Content() }
                }
            }
        }
    }
}
