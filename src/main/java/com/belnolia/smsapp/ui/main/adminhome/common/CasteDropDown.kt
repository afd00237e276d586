/*
 * Shows a card titled "Select Category ( … )" with a menu icon; tapping the icon opens a dropdown
 * that lists each entry of casteList by its castename. Picking an entry sends its webappid to the
 * caller through onValueChange, writes its castename into the title and closes the menu. The open
 * flag and the shown name are local remembered state. The caller only learns the choice through
 * the callback and cannot set the starting label.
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
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

import com.belnolia.smsapp.data.models.adminsettings.caste.CasteInfoItem
import com.belnolia.smsapp.ui.theme.spacing

import java.util.ArrayList

@Composable
fun CasteDropDown(
    casteList: ArrayList<CasteInfoItem>,
    onValueChange: (value: String) -> Unit
) {
    val context = LocalContext.current
    val spacing = MaterialTheme.spacing
    // Drives the DropdownMenu's expanded flag. It becomes true only through the icon box's click
    // and false on dismiss or after an item is picked.
    val isListExpanded = remember { mutableStateOf(false) }
    // Label shown in the title, starting as "N/A" until an item is picked. It is remembered
    // without keys, so it survives recomposition and is not reset when casteList changes.
    val initialSelSection = remember { mutableStateOf("N/A") }

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                start = spacing.medium,
                end = spacing.medium,
                top = spacing.medium
            )
            .clickable { },
        content = {
            Column(
                modifier = Modifier
                    .padding(spacing.medium),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .padding(bottom = spacing.small),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The 0.9 and 0.1 weights split the row's width between title and icon box, so
                    // on a 300 dp row the title gets 270 dp and longer text wraps within that
                    // share.
                    Text(
                        text = "Select Category ( ${initialSelSection.value} )",
                        modifier = Modifier
                            .weight(0.9f),
                        style = MaterialTheme.typography.titleSmall,
                    )

                    // The DropdownMenu sits inside this box, so it is anchored to the icon area
                    // rather than to the whole card.
                    Box(modifier = Modifier
                        .weight(0.1f)
                        .clickable { isListExpanded.value = true },
                        contentAlignment = Alignment.TopStart) {
                        Image(modifier = Modifier.align(Alignment.TopEnd), imageVector = Icons.Filled.MoreVert, contentDescription = "Audince menu")

                        // The negative offset moves the popup 76 dp left and 10 dp up from its
                        // anchor position.
                        DropdownMenu(expanded = isListExpanded.value,
                                    onDismissRequest = {isListExpanded.value = false},
                                    modifier = Modifier,
                                    offset = DpOffset((-76).dp, (-10).dp),
                        ) {

                            // Items appear in casteList order, and an empty list opens a menu with
                            // no items. On click the caller gets the webappid string, not the
                            // name, before the label updates and the menu closes. Entries with
                            // equal names look the same but each still sends its own webappid.
                            casteList.forEachIndexed { pos, casteItem ->
                                DropdownMenuItem(
                                    content = {
                                        Text(text = casteItem.castename)
                                    },
                                    onClick = {
                                        onValueChange(casteItem.webappid)
                                        initialSelSection.value = casteItem.castename
                                        isListExpanded.value = false
                                    }
                                )
                            }
                        }
                    }
                }
            }

        }
    )
}
