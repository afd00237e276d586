/*
 * Holds one chart point: its plotted value and an optional bottom label.
 */
package com.velleto.composecharts.linechart

data class LineChartEntity(val value: Float, val label: String? = "") {
    
}
