/*
 * Draws one bordered cell of a table row, with a fixed height and a width set by its weight share
 * of the row. The cell holds small body text that is bold when heading is true.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.payment

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.belnolia.smsapp.ui.theme.spacing

/**
 * Because this extends RowScope, it can only be called inside a Row, and that is what gives access
 * to Modifier.weight.
 */
@Composable
fun RowScope.TableCell(
    text: String,
    weight: Float,
    heading: Boolean = false,
    alignment: TextAlign = TextAlign.Left
){
    val spacing = MaterialTheme.spacing

    // The border comes before the padding, so it sits on the cell's outer edge and the text is
    // inset inside it. With weights 1, 2 and 1 in a row, this cell gets half the width.
    Box(modifier = Modifier.border(1.dp, MaterialTheme.colorScheme.outline)
        .height(spacing.invoiceRowHeight)
        .weight(weight)
        .padding(spacing.small),
        contentAlignment = Alignment.CenterStart)
    {
        // fillMaxWidth makes the text span the whole cell, so textAlign controls the horizontal
        // position. contentAlignment then only centres it vertically.
        Text(text = text,
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = if(heading) FontWeight.Bold else FontWeight.Normal,
            textAlign = alignment,
            style = MaterialTheme.typography.bodySmall
        )
    }
}
