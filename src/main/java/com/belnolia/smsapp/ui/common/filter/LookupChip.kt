/*
 * Draws a selectable chip that shows a lookup entry's name and reports taps by that entry's
 * webappid. The chip keeps no state of its own: the caller passes isSelected and must change it
 * after the callback, or the chip will look the same after a tap.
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
import com.belnolia.smsapp.data.models.adminsettings.lookup.Lookuptype


@Composable
fun LookupChip(
    lookupInfo: Lookuptype,
    isSelected : Boolean= false,
    onSelectionChanged : (String)->Unit={}
)
{
    // When selected, the fill, border and text colours swap: dark gray fill, light gray border,
    // white text.
    Surface (
        modifier = Modifier.padding(2.dp),
        shape = MaterialTheme.shapes.medium,
        color = if (isSelected) Color.DarkGray else Color.White,

        tonalElevation = 0.dp,
        shadowElevation = 0.dp,
        border = BorderStroke(1.dp,
            if (isSelected) Color.LightGray else Color.DarkGray),

        ){
        // The new boolean from toggleable is dropped. Only webappid goes to the callback, so the
        // caller decides whether the id is added or removed.
        Row (modifier = Modifier
            .toggleable(
                value = isSelected,
                onValueChange = {
                    onSelectionChanged(lookupInfo.webappid)
                }
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top){

            Text(text = lookupInfo.name.toString(),
                modifier= Modifier.padding(4.dp),
                color= if (isSelected) Color.White else Color.Black,
                style = MaterialTheme.typography.titleSmall)
        }

    }
}
