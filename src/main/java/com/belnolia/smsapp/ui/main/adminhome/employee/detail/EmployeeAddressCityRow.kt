/*
 * Draws the city picker of the employee address form from three states owned by the caller. The
 * row reads the selected city id and the city list to choose its label. The arrow icon and the
 * dropdown both read and write the shared open flag, so a change made in one place opens or closes
 * the menu for both. Picking an item writes the city id back into selCityIdState, which
 * CreateOrUpdateAddress reads when it is invoked.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.detail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.belnolia.smsapp.data.models.adminsettings.lookup.Lookuptype

// Card content of the address screen: the selected city (or a required "Select City" label)
// with an arrow that opens the city dropdown
@Composable
internal fun ColumnScope.EmployeeAddressCityRow(
    isDropDownOpenState: MutableState<Boolean>,
    selCityIdState: MutableState<String>,
    cityListState: MutableState<List<Lookuptype>>
) {
    // Property delegation turns reads and writes of these locals into value reads and writes of
    // the caller's MutableState, so any change recomposes everything that shares that state.
    var isDropDownOpen by isDropDownOpenState
    var selCityId by selCityIdState
    val cityList by cityListState

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(3.dp)
            .padding(start = 10.dp)
            .padding(vertical = 5.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An empty id means no city is chosen. A non-empty id is turned into a name by matching
        // webappid against cityList.
        if (selCityId.isNotEmpty())
            Text(
                text = "City : ${cityList.find { it.webappid == selCityId }?.name}",
                style = MaterialTheme.typography.titleSmall
            )
        else
            Row {
                Text(text = "Select City", style = MaterialTheme.typography.titleSmall)
                // The red asterisk marks the city as a required field.
                Text(
                    text = "*",
                    style = MaterialTheme.typography.titleSmall,
                    color = Color.Red
                )
            }
        // The arrow points up while the menu is open. Clicking flips the flag instead of only
        // opening it, so a second click closes the menu.
        Icon(
            imageVector = if (isDropDownOpen) Icons.Filled.KeyboardArrowUp
            else Icons.Filled.KeyboardArrowDown,
            contentDescription = "DropDown"
            ,modifier = Modifier
                .clickable { isDropDownOpen = !isDropDownOpen }
                .padding(end = 5.dp)
        )
    }
    // City List Dropdown Menu
    DropdownMenu(
        expanded = isDropDownOpen,
        onDismissRequest = { isDropDownOpen = false }) {
        // One item is shown per city, in list order. An empty list leaves the expanded menu with
        // no entries.
        cityList.forEach {
            // A city with a null webappid stores an empty id, which brings back the Select City
            // label. Clearing the flag after the write hides the menu.
            DropdownMenuItem(onClick = {
                selCityId = it.webappid ?: ""
                isDropDownOpen = false
            }) {
                Text(it.name ?: "")
            }
        }
    }
}
