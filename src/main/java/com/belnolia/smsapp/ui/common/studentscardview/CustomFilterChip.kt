/*
 * Renders a chip that keeps no state of its own. The caller owns isChecked and must pass the value
 * from onCheckedChange back in, or the chip will not change its look.
 */
package com.belnolia.smsapp.ui.common.studentscardview

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.belnolia.smsapp.ui.theme.mainColor

// Selectable label chip: clicking toggles the checked state; when checked it shows
// a check icon, a white background and the label in the main color.
@Composable
fun CustomFilterChip(isChecked: Boolean, label: String, onCheckedChange: (Boolean) -> Unit) {
    // The click handler sits first in the modifier chain, so the whole chip, border and padding
    // included, responds to taps. The border and background use the same 15dp corner radius, so
    // the gray outline of the unchecked state and the white fill of the checked state have the
    // same outline.
    Row(
        modifier = Modifier
            .clickable { onCheckedChange(!isChecked) }
            .border(
                border = BorderStroke(
                    width = 0.5.dp,
                    color = if (isChecked) Color.Transparent else Color.Gray
                ),
                shape = RoundedCornerShape(15.dp),
            )
            .background(
                color = if (isChecked) Color.White else Color.Transparent,
                shape = RoundedCornerShape(15.dp),
            )
            .padding(horizontal = 5.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 20dp icon appears only when checked. The chip therefore widens on selection and the
        // label moves right.
        if (isChecked) {
            Icon(
                imageVector = Icons.Default.Check,
                contentDescription = "",
                modifier = Modifier.size(20.dp),
                tint = mainColor
            )
        }

        // The label keeps the same weight in both states. Only its color changes, to the icon's
        // tint when checked.
        Text(
            text = label,
            modifier = Modifier.padding(top = 2.dp),
            color = if (isChecked) mainColor else Color.Black,
            fontWeight = FontWeight.Black,
            style = MaterialTheme.typography.bodySmall
        )
    }
}
