/*
 * Renders a card whose header shows a label followed by the currently picked lookup name, with a
 * vertical-dots icon that opens a dropdown of the given lookup entries. Picking an entry passes
 * its webappid to the caller through onValueChange, shows that entry's name in the header and
 * closes the menu. The open flag and the shown name are remembered local state, so they survive
 * recomposition, and the caller cannot set the starting selection.
 */
package com.belnolia.smsapp.ui.main.adminhome.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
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
import com.belnolia.smsapp.data.models.adminsettings.lookup.Lookuptype
import com.belnolia.smsapp.ui.theme.spacing

@Composable
fun LookUpDropDown(lookupType: List<Lookuptype>, labelTitle: String, onValueChange: (String) -> Unit) {
    val context = LocalContext.current
    val spacing = MaterialTheme.spacing

    var isListExpanded by remember {
        mutableStateOf(false)
    }

    // Display text only: it starts as "N/A" and falls back to "N/A" when a picked item has a null
    // name, while the caller keeps the real value.
    var initialSelSection by remember{
        mutableStateOf("N/A")
    }

    Card(
        modifier =
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                start = spacing.medium,
                top = spacing.medium,
                end = spacing.medium
            ).clickable {

            }

    ) {
        Column(modifier = Modifier.padding(spacing.medium)) {
            Row(modifier = Modifier.padding(bottom = spacing.small)) {

               // The 0.9 and 0.1 weights split the row so the header text takes most of the width
               // and the icon box takes the rest.
               Text(text = labelTitle + " ( $initialSelSection )", modifier = Modifier.weight(0.9f), style = MaterialTheme.typography.titleSmall)

                // Tapping anywhere in this box, not just the image, opens the menu, and dismissing
                // the menu clears the flag again.
                Box(
                    Modifier
                        .weight(0.1f)
                        .clickable(
                            onClick = {
                                isListExpanded = true
                            },
                        )
                ) {

                    Image(modifier = Modifier.align(Alignment.TopEnd), imageVector = Icons.Filled.MoreVert, contentDescription = "Audince menu")
                    //Drop down

                    DropdownMenu(expanded = isListExpanded, onDismissRequest = { isListExpanded = false }, offset = DpOffset((-76).dp, (-10).dp)) {
                       // An empty list opens a menu with no rows.
                       lookupType.forEach { item->

                           DropdownMenuItem( onClick = {
                               onValueChange(item.webappid)
                                                             initialSelSection = item.name ?: "N/A"
                                isListExpanded = false
                           }){
                               // An item with a null name shows no text but can still be picked,
                               // which still sends its webappid.
                               item.name?.let { Text(text = it) }
                           }
                       }
                    }


                }
            }
        }
    }
}
