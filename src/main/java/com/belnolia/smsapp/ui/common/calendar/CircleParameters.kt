/*
 * Holds what is needed to draw a circle: radius, fill colour, and an optional stroke and integer
 * icon.
 */
package com.belnolia.smsapp.ui.common.calendar

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

data class CircleParameters(
    val radius: Dp,
    val backgroundColor: Color,
    val stroke: StrokeParameters? = null,
    val icon: Int?=null
)
