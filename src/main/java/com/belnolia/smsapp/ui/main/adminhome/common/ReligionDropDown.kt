/*
 * Shows a card whose header names the chosen religion, with a vertical-dots icon that opens a
 * dropdown of the given religions. Picking an item sends that item's webappid through
 * onValueChange, stores its religionname for the header and closes the menu. The open flag and the
 * shown name are remembered inside this composable, so the caller only receives ids and cannot set
 * or reset the shown name.
 */
package com.belnolia.smsapp.ui.main.adminhome.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.belnolia.smsapp.data.models.adminsettings.religion.ReligionInfoItem
import com.belnolia.smsapp.ui.theme.spacing

@Composable
fun ReligionDropDown(religionList: ArrayList<ReligionInfoItem>, onValueChange: (String) -> Unit) {
    val context = LocalContext.current
    val spacing = MaterialTheme.spacing
    // Drives the DropdownMenu: only a tap on the icon box sets it true, and a dismissal or a
    // selection sets it back to false.
    var isListExpanded by remember {
        mutableStateOf(false)
    }
    // Header label, "N/A" until the user picks an item; because it is remembered here, a new
    // religionList does not reset it.
    var initialSelSection by remember {
        mutableStateOf("N/A")
    }
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = spacing.medium, end = spacing.medium, top = spacing.medium)
            .clickable {}
    ) {
        Column(
            modifier = Modifier.padding(spacing.medium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.padding(bottom = spacing.small),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The 0.9 weight gives the label 90% of the row width and leaves the remaining 10%
                // to the icon box.
                Text(
                    text = "Select Religion ( $initialSelSection )",
                    modifier = Modifier.weight(0.9f),
                    style = MaterialTheme.typography.titleSmall
                )
                Box(
                    modifier = Modifier
                        .weight(0.1f)
                        .clickable {
                            isListExpanded = true
                        },
                    contentAlignment = Alignment.TopStart,
                ) {
                    Image(
                        imageVector = Icons.Filled.MoreVert,
                        contentDescription = "Audince menu",
                        modifier = Modifier.align(Alignment.TopEnd)
                    )
                    // Placed inside the icon Box so the menu anchors to the icon; the offset then
                    // moves it 76dp left and 10dp up from that anchor.
                    DropdownMenu(
                        expanded = isListExpanded,
                        onDismissRequest = {
                            isListExpanded = false
                        },
                        offset = DpOffset((-76).dp, (-10).dp)
                    ) {
                        // An empty religionList gives a menu that opens with no items.
                        religionList.forEach {
                            // The callback runs before the header name and open flag are updated,
                            // all within the same click.
                            DropdownMenuItem(onClick = {
                                onValueChange(it.webappid)
                                initialSelSection = it.religionname
                                isListExpanded = false
                            }) {
                                Text(text = it.religionname)
                            }
                        }
                    }
                }
            }
        }
    }
}
