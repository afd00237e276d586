/*
 * Draws one selectable chip for a class and reports the class's webappid when tapped, so the
 * caller holds the selection and passes it back as isSelected.
 */
package com.belnolia.smsapp.ui.common.filter

import androidx.compose.foundation.BorderStroke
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
import com.belnolia.smsapp.data.models.adminsettings.classInfo.ClassInfoItem

@Composable
fun ClassChip(
    classInfo: ClassInfoItem,
    isSelected: Boolean = false,
    onSelectionChanged: (String) -> Unit = {},
) {
    // Fill and border colors swap with isSelected: selected means a dark gray fill with a light
    // gray border, and unselected means a white fill with a dark gray border.
    Surface(
        modifier = Modifier.padding(2.dp),
        shape = MaterialTheme.shapes.medium,
        color = if(isSelected) Color.DarkGray else Color.White,
        border = BorderStroke(1.dp,if(isSelected) Color.LightGray else Color.DarkGray ),
    ) {
        Row(
            modifier = Modifier.toggleable(
                value = isSelected,
                onValueChange = {
                    onSelectionChanged(classInfo.webappid)
                }
            ),
            verticalAlignment = Alignment.Top,
        ) {
            // Text color flips against the fill to stay readable; for example, prefix "A" and name
            // "B" show as "A - B".
            Text(text = classInfo.classprefixname + " - " + classInfo.classname,
                style = MaterialTheme.typography.titleSmall,
                color = if(isSelected) Color.White else Color.Black,
                modifier = Modifier.padding(4.dp)
            )
        }
    }
}
