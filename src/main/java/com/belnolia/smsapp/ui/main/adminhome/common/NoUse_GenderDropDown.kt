/*
 * Renders a card whose header reads "Select Gender" followed by the current choice in parentheses,
 * plus a menu icon that opens a dropdown listing each lookup entry by name. Picking an entry sends
 * its webappid to the caller through onValueChange, shows a short toast with the name, stores the
 * name for the header and closes the menu. Expansion and the shown label live in remembered local
 * state, so the caller only receives ids and cannot set what the header shows.
 */
package com.belnolia.smsapp.ui.main.adminhome.common

import android.widget.Toast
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
fun GenderDropDown(
    lookupType: List<Lookuptype>,
    onValueChange: (String) -> Unit,
) {
    val context = LocalContext.current
    val spacing = MaterialTheme.spacing
    // Set true only by tapping the icon box, and set false by dismissing the menu or by picking an
    // entry.
    var isListExpanded by remember { mutableStateOf(false) }
    // Starts as "N/A", and a picked entry with a null name also falls back to "N/A", so the header
    // never shows "null".
    var initialSelSection by remember { mutableStateOf("N/A") }


    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(spacing.medium, spacing.medium, spacing.medium, 0.dp)
            .clickable {  }
    ) {
        Column(modifier = Modifier.padding(spacing.medium)) {
            Row(modifier = Modifier.padding(bottom = spacing.small), verticalAlignment = Alignment.Top) {

                // The 0.9 and 0.1 weights give the title nine tenths of the row and the icon box
                // one tenth.
                Text(
                    text = "Select Gender" + " ( $initialSelSection )",
                    modifier = Modifier.weight(0.9f),
                    style = MaterialTheme.typography.titleSmall
                )

                Box(
                    modifier = Modifier
                        .weight(0.1f)
                        .clickable { isListExpanded = true }
                ) {
                    Image(
                        imageVector = Icons.Filled.MoreVert,
                        contentDescription = "Audince menu",
                        modifier = Modifier.align(Alignment.TopEnd)
                    )

                    // The menu is anchored to the icon box, and the offset moves it 76 dp left and
                    // 10 dp up from there.
                    DropdownMenu(
                        expanded = isListExpanded,
                        onDismissRequest = { isListExpanded = false },
                        offset = DpOffset(x = (-76).dp, y = (-10).dp)
                    ) {
                        // An empty lookupType list opens a menu with no entries.
                        for (item in lookupType) {
                            DropdownMenuItem(
                                onClick = {
                                    onValueChange(item.webappid)
                                    Toast.makeText(context, item.name, Toast.LENGTH_SHORT).show()
                                    initialSelSection = item.name ?: "N/A"
                                    isListExpanded = false
                                }
                            ) {
                                // An entry with a null name shows an empty row, but tapping it
                                // still sends its webappid and sets the header to "N/A".
                                item.name?.let { Text(text = it) }
                            }
                        }
                    }
                }
            }
        }
    }
}
