/*
 * Builds LineParameters whose brush is a vertical gradient from startColor to endColor, with a
 * default stroke width of 3 dp.
 */
package com.belnolia.smsapp.ui.common.calendar

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object LineParametersDefaults {
    private val defaultLinearGradient = 3.dp
    /**
     * With the defaults, startY 0 and endY positive infinity, Compose spreads the gradient from
     * the top to the bottom of the drawing area.
     */
    fun linearGradient(
        strokeWidth: Dp = defaultLinearGradient,
        startColor: Color,
        endColor: Color,
        startY: Float = 0f,
        endY: Float = Float.POSITIVE_INFINITY,
    ): LineParameters = LineParameters(
        strokeWidth,
        brush = Brush.verticalGradient(
            colors = listOf(startColor, endColor),
            startY = startY,
            endY = endY
        )
    )
}
