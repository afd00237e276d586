/*
 * Draws one tappable chip for a class section and reports taps through a callback, while the
 * caller owns the selection state and must pass a new isSelected for the chip to change its look.
 */
package com.belnolia.smsapp.ui.common.filter

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.belnolia.smsapp.data.models.adminsettings.classInfo.Section

/**
 * With the defaults, the chip shows as unselected and taps do nothing.
 */
@Composable
fun SectionChip(sectionInfo: Section, isSelected:Boolean = false, onSelectionChanged: (String)->Unit = {}) {

    // Selected chips invert the scheme, with a dark fill and light border instead of a white fill
    // and dark border.
    Surface (
        modifier = Modifier.padding(2.dp),
        shape = MaterialTheme.shapes.medium,
        color = if (isSelected) Color.DarkGray else Color.White ,
        border = BorderStroke(1.dp, if (isSelected) Color.LightGray else Color.DarkGray)
    ) {
        // The new Boolean from toggleable is dropped and only webappid is sent, so the caller
        // decides what a tap means.
        Row(modifier = Modifier
            .toggleable(
                value = isSelected,
                onValueChange = {
                    onSelectionChanged(sectionInfo.webappid)
                }
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // A prefix "A" and name "Morning" give "A - Morning"; the text colour flips so it
            // stays readable on the fill.
            Text(
                text = sectionInfo.sectionprefixname + " - " + sectionInfo.sectionname,
                modifier = Modifier.padding(4.dp),
                color = if(isSelected) Color.White else Color.Black,
                style = MaterialTheme.typography.titleSmall
            )
        }
    }
}
