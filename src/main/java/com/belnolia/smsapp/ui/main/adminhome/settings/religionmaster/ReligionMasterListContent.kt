/*
 * Emits the religion list's lazy-column items from a Success resource, deriving every count and
 * row from its result by each item's status field. The filter cards and the row selection below
 * share selectedFilter: a tap writes 1 or 2 to it, and the when block reads it to pick which
 * entries become rows.
 */
package com.belnolia.smsapp.ui.main.adminhome.settings.religionmaster

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.Resource.Success
import com.belnolia.smsapp.data.models.adminsettings.religion.ReligionInfoItem
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.theme.mainColor

/**
 * LazyColumn content for the religion list: the counts card, the Active/Inactive filter cards,
 * then the religions that pass the filter.
 * Callers must pass a Success resource: every read casts to Success, so any other state throws
 * ClassCastException.
 */
internal fun ReligionMasterListContent(
    resource: Resource<List<ReligionInfoItem>>,
    selectedFilter: MutableState<Int>
): LazyListScope.() -> Unit = {
    val lazyColumn = this
        lazyColumn.item {
            // The first count takes status 1 and the second status 0; entries with any other
            // status are counted in neither. For statuses [1, 1, 0, 2] this gives 2 and 1.
            ReligionMasterTopCard(
                (resource as Success).result.filter { it.status == 1 }.size,
                resource.result.filter { it.status == 0 }.size
            )

            Spacer(Modifier.height(10.dp))

            // Weights split the width 0.45 / 0.1 / 0.45 between the two cards and the gap.
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.Top
            ) {
                // A tap stores 1. The selected card then fills with mainColor and switches its
                // text to white, and tapping it again leaves the value at 1.
                Card(
                    modifier = Modifier.weight(.45f).clickable { selectedFilter.value = 1 },
                    colors = CardDefaults.cardColors(containerColor = if (selectedFilter.value == 1) mainColor else Color.White),
                    elevation = CardDefaults.cardElevation(defaultElevation = 30.dp)
                ) {
                    // The list is filtered again here, so this count always matches the active
                    // figure passed to the top card.
                    Text(
                        "Active \n(${(resource as Success).result.filter { it.status == 1 }.size})",
                        color = if (selectedFilter.value == 1) Color.White else Color.Black,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.padding(10.dp),
                        textAlign = TextAlign.Center,
                        fontSize = 18.sp
                    )
                }

                Spacer(Modifier.weight(0.1f))

                // The stored value is 2, but it selects entries whose status is 0.
                Card(
                    modifier = Modifier.weight(.45f).clickable { selectedFilter.value = 2 },
                    colors = CardDefaults.cardColors(containerColor = if (selectedFilter.value == 2) mainColor else Color.White),
                    elevation = CardDefaults.cardElevation(defaultElevation = 30.dp)
                ) {
                    Text(
                        "Inactive \n(${(resource as Success).result.filter { it.status == 0 }.size})",
                        color = if (selectedFilter.value == 2) Color.White else Color.Black,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.padding(10.dp),
                        textAlign = TextAlign.Center,
                        fontSize = 18.sp
                    )
                }
            }

            Spacer(Modifier.height(5.dp))
        }

        // 1 shows active entries, 2 inactive ones, anything else all of them
        when (selectedFilter.value) {
            // Each branch builds a new filtered list; the also block receives whichever list was
            // chosen.
            1 -> (resource as Success).result.filter { it.status == 1 }
            2 -> (resource as Success).result.filter { it.status == 0 }
            else -> (resource as Success).result
        }.also {
            // This item is always added. It calls onAPIFailed only when the chosen list is empty
            // and emits nothing otherwise, so an empty filter shows the message in place of rows.
            lazyColumn.item {
                if (it.isEmpty()) {
                    onAPIFailed("No Data Available", false)
                }
            }

            // One row is created per index of the chosen list, rendered by
            // ReligionMasterCommonItem.
            lazyColumn.items(it.size) { index ->
                it[index].let { data ->
                    ReligionMasterCommonItem(data)
                }
            }
        }
}
