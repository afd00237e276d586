/*
 * Builds CircleParameters, filling any argument left out with a default: a 12 dp radius, a cyan
 * fill, and no stroke or icon.
 */
package com.belnolia.smsapp.ui.common.calendar

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object CircleParametersDefaults {
    private val defaultCircleRadius = 12.dp

    /**
     * Passes arguments by position, so it must follow the field order of CircleParameters.
     */
    fun circleParameters(
        radius: Dp = defaultCircleRadius,
        backgroundColor: Color = Color.Cyan,
        stroke: StrokeParameters? = null,
        icon: Int?=null
    ): CircleParameters = CircleParameters(radius, backgroundColor,stroke,icon)
}
