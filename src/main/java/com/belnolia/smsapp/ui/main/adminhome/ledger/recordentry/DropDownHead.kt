/*
 * Shows a read-only outlined field for the chosen account head, with a clear icon, an arrow toggle
 * and a dropdown menu of heads. Two remembered states drive it: expanded for the menu and selected
 * for the text shown. The named action helpers get these states, plus the caller's callback where
 * a choice is reported, and build the click handlers from them. Because readOnly is set, typing
 * does not edit the text; the value only changes through those handlers.
 */
package com.belnolia.smsapp.ui.main.adminhome.ledger.recordentry

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.belnolia.smsapp.R
import com.belnolia.smsapp.ui.common.studentprofile.DropDownItemData
import com.belnolia.smsapp.ui.theme.mainColor

/**
 * Account head picker. A pick is passed to onAccountHeadSelected; the clear icon resets the field
 * to the empty item with id "0", which callers read as "all heads".
 */
@Composable
fun DropDownHead(
    modifier: Modifier,
    selectedData: DropDownItemData,
    dataList: List<DropDownItemData>,
    onAccountHeadSelected: (DropDownItemData) -> Unit
) {
    val expanded = remember { mutableStateOf(false) }
    // selected is seeded from selectedData only on the first composition. A different selectedData
    // passed later does not replace it while this composable stays in the composition.
    val selected = remember { mutableStateOf(selectedData) }

    Column(modifier = modifier) {
        OutlinedTextField(
            value = selected.value.text,
            onValueChange = DropDownHeadCallback,
            modifier = modifier,
            readOnly = true,
            label = { Text(text = "Account Head", color = mainColor, style = MaterialTheme.typography.titleSmall) },
            leadingIcon = {
                Icon(painter = painterResource(R.drawable.ic_ledger_head), contentDescription = "", tint = mainColor)
            },
            trailingIcon = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The clear icon shows only while the selected text is non-empty, so an item
                    // with empty text hides it.
                    if (selected.value.text.isNotEmpty()) {
                        Icon(
                            imageVector = Icons.Default.Clear,
                            contentDescription = "",
                            modifier = Modifier.clickable(onClick = DropDownClearAction(selected, onAccountHeadSelected)),
                            tint = mainColor
                        )
                    }
                    // The arrow points up while the menu is open and down otherwise. Its tap goes
                    // through DropDownToggleAction with the expanded state.
                    Icon(
                        imageVector = if (expanded.value) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown,
                        contentDescription = "",
                        modifier = Modifier.clickable(onClick = DropDownToggleAction(expanded)),
                        tint = mainColor
                    )
                }
            },
            colors = TextFieldDefaults.outlinedTextFieldColors(focusedBorderColor = mainColor)
        )

        // Dismissing the menu by tapping outside only sets expanded to false and leaves the
        // current selection unchanged.
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false }
        ) {
            // There is one menu item per dataList entry, in list order, and an empty list gives a
            // menu with no items. Each item's handler gets that entry, the selected and expanded
            // states and the caller's callback.
            dataList.forEach { label ->
                DropdownMenuItem(
                    onClick = DropDownSelectAction(selected, label, expanded, onAccountHeadSelected),
                    content = DropDownLabelContent(label)
                )
            }
        }
    }
}
