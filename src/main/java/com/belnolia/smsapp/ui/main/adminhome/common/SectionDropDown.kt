/*
 * Shows a card whose title names the currently chosen section, with a menu icon that opens a
 * dropdown of the given sections. Picking an entry sends that section's webappid to the caller
 * through onValueChange, keeps its sectionname locally for the title, and closes the menu. Two
 * remembered values drive the UI: whether the menu is open and which label the title shows.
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
import com.belnolia.smsapp.data.models.adminsettings.classInfo.Section
import com.belnolia.smsapp.ui.theme.spacing

/**
 * The caller receives only the selected id; the displayed label lives here and is not reset when
 * sectionList changes, because the remember calls have no keys.
 */
@Composable
fun SectionDropDown(sectionList:List<Section>, onValueChange:(String)->Unit){

    val context = LocalContext.current
    val spacing = MaterialTheme.spacing

    // Read and written through .value, so setting it from the icon box or from the menu's dismiss
    // callback recomposes the DropdownMenu with the new expanded flag.
    val isSectionListExpanded = remember { mutableStateOf(false) }
    // Starts as "N/A" and holds the name, not the id, of the last picked section; it survives
    // recomposition but is lost when this composable leaves the composition.
    var initialSelSection by remember { mutableStateOf("N/A") }

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                start = spacing.medium, top = spacing.medium,
                end = spacing.medium, bottom = 0.dp
            )
            .clickable {},
    ) {
        Column(
            Modifier
                .padding(spacing.medium)
        ) {

            Row(
                modifier = Modifier.padding(
                    bottom = spacing.small
                ),
                verticalAlignment = Alignment.Top,
            ) {
                // Weights 0.9 and 0.1 give the title nine tenths of the row width and leave the
                // icon box the remaining tenth.
                Text(
                    text = "Select Section ( ${initialSelSection} )",
                    style = MaterialTheme.typography.titleSmall,
                    modifier = Modifier.weight(0.9f)
                )
                // The whole box, not just the icon image, is the tap target that opens the menu.
                Box(
                    modifier = Modifier
                        .weight(0.1F)
                        .clickable(onClick = {
                            isSectionListExpanded.value = true
                        })
                ) {
                    Image(
                        imageVector = Icons.Filled.MoreVert,
                        contentDescription = "Audince menu",
                        modifier = Modifier.align(Alignment.TopEnd)
                    )
                    // Anchored inside the icon box; the offset moves the menu 76 dp left and 10 dp
                    // up from that anchor.
                    DropdownMenu(
                        expanded = isSectionListExpanded.value,
                        onDismissRequest = {
                            isSectionListExpanded.value = false
                        },
                        offset = DpOffset((-76).dp, (-10).dp),
                    ) {
                        // With an empty list the menu opens with no items and the title keeps
                        // "N/A".
                        sectionList.forEach { section ->
                            DropdownMenuItem(
                                onClick = {
                                    onValueChange(section.webappid)
                                    initialSelSection=section.sectionname
                                    isSectionListExpanded.value = false
                                }) {
                                // Each item shows sectionname, while its click reports webappid to
                                // the caller before updating the title and closing the menu.
                                Text(text = section.sectionname)
                            }
                        }
                    }
                }
            }
        }
    }
}
