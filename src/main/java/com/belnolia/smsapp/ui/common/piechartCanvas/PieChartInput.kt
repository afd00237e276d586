/*
 * Holds a colour, integer value and description, plus a tapped flag that defaults to false.
 */
package com.belnolia.smsapp.ui.common.piechartCanvas

import androidx.compose.ui.graphics.Color

data class PieChartInput(
    val color : Color,
    val value : Int,
    val description : String,
    val isTapped : Boolean =false
)
