/*
 * Draws a simple bar chart as a Row of coloured Spacers, one for each entry in values, each sized
 * as a percentage of maxHeight. BarChart draws a 1dp white baseline along the bottom edge of the
 * row. The bars share the width equally and are aligned to the bottom, so they grow upward from
 * that line. colors is read by the same index as values, so it must have at least as many entries.
 */
package com.belnolia.smsapp.ui.common.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun BarChart(
    modifier: Modifier = Modifier,
    values: List<Float>,
    colors: List<Color>,
    maxHeight: Dp = 70.dp
) {
    if (values.isEmpty()) {
        // do nothing ;)
    }

    // drawLine takes its strokeWidth in pixels, so 1dp is converted with the current density; at a
    // density of 2.0 this gives 2px.
    val lineWidth = with(LocalDensity.current) { 1.dp.toPx() }

    val lineColor = Color.White

    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(maxHeight)
            .drawBehind {
                // Drawn at y = size.height, the line runs along the bottom edge of the row across
                // its full width, behind the bars.
                drawLine(
                    color = lineColor,
                    start = Offset(0f, size.height),
                    end = Offset(size.width, size.height),
                    strokeWidth = lineWidth
                )
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Bottom
    ) {
        // Each value is paired with colors[index], so a colors list shorter than values throws
        // IndexOutOfBoundsException. An empty values list leaves only the baseline.
        values.forEachIndexed { index, value ->
            Bar(
                value = value,
                color = colors[index],
                maxHeight = maxHeight
            )
        }
    }
}

@Composable
private fun RowScope.Bar(
    value: Float,
    color: Color,
    maxHeight: Dp
) {
    // The value is treated as a percentage of maxHeight: a value of 50 with maxHeight 70dp gives
    // barSize 35, which becomes 35dp. It is recomputed only when value or maxHeight changes.
    val barSize = remember(value, maxHeight) {
        (value * maxHeight.value) / 100
    }

    // weight(1f) gives every bar an equal share of the row width after 5dp of padding on each
    // side. The background comes after the padding, so the padded gap between bars stays
    // uncoloured.
    Spacer(
        modifier = Modifier
            .padding(horizontal = 5.dp)
            .height(barSize.dp)
            .weight(1f)
            .background(color)
    )
}
