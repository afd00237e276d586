package com.belnolia.smsapp.ui.common.calendar

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Colour and width of the ring drawn over a timeline circle.
 */
data class StrokeParameters(
    val color: Color,
    val width: Dp
)
