/*
 * Shows the given lookups as a horizontally scrolling row of chips, marking the one whose webappid
 * equals the selected lookup's and passing each chip's string callback to the caller.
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

import com.belnolia.smsapp.data.models.adminsettings.lookup.Lookuptype

/**
 * By default, strings that chips emit are ignored.
 */
@Composable
fun LookupChipGroup(
    lookupInfoList: List<Lookuptype>,
    selectedLookup: Lookuptype? = null,
    onSelectedChanged: (String) -> Unit = {}
) {
    Column(
        modifier = Modifier.padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LazyRow() {
            // When selectedLookup is null, the comparison is against null, so no chip with a
            // non-null webappid is marked.
            items(lookupInfoList) { lookupInfo ->
                LookupChip(
                    lookupInfo,
                    isSelected = selectedLookup?.webappid == lookupInfo.webappid,
                    { onSelectedChanged(it) }
                )
            }
        }
    }

}
