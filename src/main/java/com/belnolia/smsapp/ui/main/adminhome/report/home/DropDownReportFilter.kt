/*
 * Provides two read-only dropdown fields for report parameters: one for filters and one for the
 * subfilters of the chosen filter. Both share the private ReportDropDownField for the text box and
 * its arrow. Each keeps its own expanded flag and a local copy of the shown choice. Each item's
 * click handler is built from those states, the item and onSelect. The filter field is seeded from
 * selectedItem, while the subfilter field starts from an empty Subfilter and starts again each
 * time a different items list arrives.
 */
package com.belnolia.smsapp.ui.main.adminhome.report.home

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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.belnolia.smsapp.data.models.reportfilter.ReportFilterItem
import com.belnolia.smsapp.data.models.reportfilter.Subfilter
import com.belnolia.smsapp.ui.theme.mainColor

/**
 * Read-only field with the report filters; it shows selectedItem until a filter is picked, and a
 * pick is passed to onSelect.
 */
@Composable
fun DropDownReportFilter(
    label: String,
    selectedItem: ReportFilterItem,
    items: List<ReportFilterItem>,
    onSelect: (ReportFilterItem) -> Unit
) {
    val expanded = remember { mutableStateOf(false) }
    // remember has no key, so a later selectedItem from the caller does not replace the choice
    // shown here.
    val selected = remember { mutableStateOf(selectedItem) }
    Column {
        ReportDropDownField(label, selected.value.filtername, expanded.value, DropDownReportFilterToggle(expanded), DropDownReportFilterOnChange)
        // A tap outside closes the menu without changing the shown choice.
        DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
            // An empty items list opens a menu with no entries.
            items.forEach { item ->
                DropdownMenuItem(
                    onClick = DropDownReportFilterSelect(selected, item, expanded, onSelect),
                    content = DropDownReportFilterItemText(item)
                )
            }
        }
    }
}

/**
 * Read-only field with the subfilters of the chosen filter; it starts empty, and a pick is passed
 * to onSelect.
 */
@Composable
fun DropDownReportSubFilter(
    label: String,
    items: List<Subfilter>,
    onSelect: (Subfilter) -> Unit
) {
    val expanded = remember { mutableStateOf(false) }
    // A new subfilter list (another filter picked) clears the shown choice.
    val selected = remember(items) { mutableStateOf(Subfilter()) }
    Column {
        // The shown text is the subfiltername of the local copy, which the remember(items) key
        // above resets.
        ReportDropDownField(label, selected.value.subfiltername, expanded.value, DropDownReportSubFilterToggle(expanded), DropDownReportSubFilterOnChange)
        DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
            items.forEach { item ->
                DropdownMenuItem(
                    onClick = DropDownReportSubFilterSelect(selected, item, expanded, onSelect),
                    content = DropDownReportSubFilterItemText(item)
                )
            }
        }
    }
}

/**
 * Shared text field for both dropdowns. It is read-only, so its value changes only through a menu
 * pick. The arrow points up while the menu is open and down while it is closed. Only the arrow
 * icon toggles the menu; tapping the text area does not.
 */
@Composable
private fun ReportDropDownField(
    label: String,
    value: String,
    isExpanded: Boolean,
    onToggle: () -> Unit,
    onValueChange: (String) -> Unit
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        readOnly = true,
        label = { androidx.compose.material.Text(text = label, color = mainColor) },
        trailingIcon = {
            Icon(
                imageVector = if (isExpanded) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown,
                contentDescription = "",
                modifier = Modifier.clickable(onClick = onToggle),
                tint = mainColor
            )
        },
        colors = TextFieldDefaults.outlinedTextFieldColors(focusedBorderColor = mainColor)
    )
}
