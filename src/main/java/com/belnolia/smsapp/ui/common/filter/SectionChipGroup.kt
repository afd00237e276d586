/*
 * Shows the sections as a horizontally scrolling row of chips in a padded column and highlights
 * the one equal to selectedSection. It keeps no selection state and only forwards each String a
 * chip reports to onSelectedChanged, so the caller must pass a new selectedSection for the
 * highlight to move.
 */
package com.belnolia.smsapp.ui.common.filter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.belnolia.smsapp.data.models.adminsettings.classInfo.Section

@Composable
fun SectionChipGroup(
    sectionInfoList: List<Section>,
    selectedSection: Section? = null,
    onSelectedChanged: (String) -> Unit = {},
) {


    Column(
        modifier = Modifier.padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LazyRow() {
            // Each chip is matched to selectedSection with equals. When selectedSection is null,
            // no chip is highlighted. An empty list gives an empty row.
            items(sectionInfoList) { item ->
                SectionChip(
                    sectionInfo = item,
                    isSelected = selectedSection == item,
                    onSelectionChanged = { onSelectedChanged(it) },
                )
            }
        }
    }

}
