/*
 * Builds the content block for a lazy list that shows caste records with a header and a status
 * filter. The header shows how many records are active (status 1) and inactive (status 0),
 * followed by two cards that work as toggles. Both cards write to one shared filter state: 0 shows
 * all records, 1 shows active ones and 2 shows inactive ones. The records are then shown filtered
 * by that state, or a "No Data Available" message if none match. The resource must be a
 * Resource.Success, since every read of it is cast to that type.
 */
package com.belnolia.smsapp.ui.main.adminhome.settings.categorymaster

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.caste.CasteInfoItem
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.theme.mainColor

/**
 * Returns a lambda rather than emitting items directly, so the filter state is read whenever the
 * caller runs this block inside a lazy list.
 */
internal fun CategoryMasterLazyContent(
    resource: Resource<List<CasteInfoItem>>,
    selectedFilterState: MutableState<Int>
): LazyListScope.() -> Unit = {
    item {
        // Statuses other than 0 or 1 are counted in neither total: for example, statuses [1, 1, 0,
        // 2] give 2 active and 1 inactive.
        CategoryMasterTopCard(
            activeCastes = (resource as Resource.Success).result.filter { it.status == 1 }.size,
            inActiveCastes = resource.result.filter { it.status == 0 }.size
        )
        Spacer(modifier = Modifier.height(10.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top
        ) {
            Card(
                modifier = Modifier
                    .weight(0.45f)
                    .clickable {
                        // Tapping the active card when it is already selected clears the filter to
                        // 0 (show all). From 0 or 2, it selects 1, which deselects the other card.
                        selectedFilterState.value = if (selectedFilterState.value == 1) 0 else 1
                    },
                colors = CardDefaults.cardColors(
                    containerColor = if (selectedFilterState.value == 1) mainColor else Color.White
                ),
                elevation = CardDefaults.cardElevation(defaultElevation = 30.dp)
            ) {
                CategoryMasterTopFirstValue(
                    selectedFilter = selectedFilterState.value,
                    castes = resource
                )
            }
            Spacer(modifier = Modifier.weight(0.1f))
            Card(
                modifier = Modifier
                    .weight(0.45f)
                    .clickable {
                        // Works like the first card: from 2 it returns to 0, and from 0 or 1 it
                        // becomes 2.
                        selectedFilterState.value = if (selectedFilterState.value == 2) 0 else 2
                    },
                colors = CardDefaults.cardColors(
                    containerColor = if (selectedFilterState.value == 2) mainColor else Color.White
                ),
                elevation = CardDefaults.cardElevation(defaultElevation = 30.dp)
            ) {
                CategoryMasterTopSecondValue(
                    selectedFilter = selectedFilterState.value,
                    castes = resource
                )
            }
        }
        Spacer(modifier = Modifier.height(5.dp))
    }

    // Filter 1 shows active castes (status 1), filter 2 inactive ones (status 0), anything else shows all.
    val castes =
        when (selectedFilterState.value) {
            1 -> (resource as Resource.Success).result.filter { it.status == 1 }
            2 -> (resource as Resource.Success).result.filter { it.status == 0 }
            else -> (resource as Resource.Success).result
        }
    item {
        // Wrapped in its own item so the message fills a list slot, for example when filter 2 is
        // chosen but no record has status 0.
        if (castes.isEmpty()) {
            onAPIFailed("No Data Available", false)
        }
    }
    items(castes) { casteInfoItem ->
        CategoryMasterCommonItem(casteInfoItem = casteInfoItem)
    }
}
