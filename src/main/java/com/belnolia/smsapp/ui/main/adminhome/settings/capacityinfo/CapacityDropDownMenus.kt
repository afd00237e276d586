/*
 * Provides the class and section pickers for the capacity settings. Each public function only
 * picks the label text and the name getter, then delegates to one generic CapacityDropDown that
 * owns the open/closed state. The selected MutableState is only read here, for the label. The
 * caller's onItemSelected has to write the new choice back for the label to change.
 */
package com.belnolia.smsapp.ui.main.adminhome.settings.capacityinfo

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belnolia.smsapp.data.models.adminsettings.classInfo.ClassInfoItem
import com.belnolia.smsapp.data.models.adminsettings.classInfo.Section

/**
 * Shows the selected class; a tap opens the list of classes, and a pick goes to onItemSelected.
 */
@Composable
fun ClassDropDownMenu(
    modifier: Modifier,
    selectedClass: MutableState<ClassInfoItem?>,
    classListDTO: ArrayList<ClassInfoItem>,
    onItemSelected: (ClassInfoItem) -> Unit
) {
    // With no class selected, the label falls back to "Select Class".
    CapacityDropDown(modifier, selectedClass.value?.classname ?: "Select Class", classListDTO, { it.classname }, onItemSelected)
}

/**
 * Shows the selected section; a tap opens the class's sections, and a pick goes to onItemSelected.
 */
@Composable
fun SetSectionDropDownMenu(
    modifier: Modifier,
    selectedSection: MutableState<Section?>,
    sectionListDTO: ArrayList<Section>,
    onItemSelected: (Section) -> Unit
) {
    CapacityDropDown(modifier, selectedSection.value?.sectionname ?: "Select Section", sectionListDTO, { it.sectionname }, onItemSelected)
}

/**
 * The label, the items and the text mapper come from the caller, so one implementation serves any
 * item type.
 */
@Composable
private fun <T> CapacityDropDown(
    modifier: Modifier,
    label: String,
    items: List<T>,
    itemText: (T) -> String,
    onItemSelected: (T) -> Unit
) {
    // The open flag is remembered without a key, so it survives changes to the item list.
    var expanded by remember { mutableStateOf(false) }
    Box(modifier = modifier.padding(5.dp)) {
        // Tapping the label toggles the menu. A dismiss, an outside tap or a pick always closes
        // it. With an empty list, the menu opens with no entries.
        Row(
            modifier = Modifier.clickable { expanded = !expanded },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = label, fontSize = 16.sp)
            Icon(Icons.Default.ArrowDropDown, contentDescription = "")
        }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            items.forEach { item ->
                DropdownMenuItem(onClick = {
                    expanded = false
                    onItemSelected(item)
                }) {
                    Text(text = itemText(item))
                }
            }
        }
    }
}
