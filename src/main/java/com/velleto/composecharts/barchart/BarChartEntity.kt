package com.velleto.composecharts.barchart

import androidx.compose.ui.graphics.Color

/**
 * One bar: its value, its fill colour and the label drawn under it (none when null or empty).
 */
data class BarChartEntity(val value: Int, val color: Color, val label: String? = "")
