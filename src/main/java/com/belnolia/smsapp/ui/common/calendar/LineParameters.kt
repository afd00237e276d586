/*
 * Pairs a stroke width with the brush used to paint a line.
 */
package com.belnolia.smsapp.ui.common.calendar

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.Dp

data class LineParameters(
    val strokeWidth: Dp,
    val brush: Brush
)
