/*
 * Factory that builds a chart library PieChart that fills its parent. The chart is drawn as a
 * donut with no description, legend or slice labels, and its values are shown as percentages.
 */
package com.belnolia.smsapp.ui.main.adminhome.ledger.home

import android.content.Context
import android.widget.LinearLayout

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend

object PieChartCreator : (Context) -> PieChart {
    override fun invoke(context: Context): PieChart {
        return PieChart(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            description.isEnabled = false
            setCenterTextColor(Color.Black.toArgb())
            setCenterTextSize(12f)
            setDrawHoleEnabled(true)
            setDrawSlicesUnderHole(true)
            // The legend is off, so the text size and centering on the next lines only take effect
            // if it is turned back on.
            legend.isEnabled = false
            legend.textSize = 11f
            legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
            // Entry labels are hidden, so the label color and size below only apply if drawing
            // them is turned on again.
            setDrawEntryLabels(false)
            setEntryLabelColor(Color.Black.toArgb())
            setEntryLabelTextSize(14f)
            // Slice values show as percentages of the total rather than as raw amounts.
            setUsePercentValues(true)
        }
    }
}
