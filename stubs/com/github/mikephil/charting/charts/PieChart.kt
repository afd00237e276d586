// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.PieChart (the library is not
// served by any registry here). It is a stand-in, not the library: a plain View that keeps the
// settings and the data the app gives it and draws each entry as a slice, then the hole. Only the
// members the app calls.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData

class PieChart(context: Context) : View(context) {
    val description = Description()
    val legend = Legend()
    var data: PieData? = null

    // Set both as a property and through its setter in the app, hence the second JVM name.
    @set:JvmName("setDrawHoleEnabledProperty")
    var isDrawHoleEnabled: Boolean = true

    private var entryLabelColor = 0
    private var entryLabelTextSize = 0f
    private var centerTextColor = 0
    private var centerTextSize = 0f
    private var drawSlicesUnderHole = false
    private var drawEntryLabels = true
    private var usePercentValues = false

    fun setDrawHoleEnabled(enabled: Boolean) {
        isDrawHoleEnabled = enabled
    }

    fun setEntryLabelColor(color: Int) {
        entryLabelColor = color
    }

    fun setEntryLabelTextSize(size: Float) {
        entryLabelTextSize = size
    }

    fun setCenterTextColor(color: Int) {
        centerTextColor = color
    }

    fun setCenterTextSize(size: Float) {
        centerTextSize = size
    }

    fun setDrawSlicesUnderHole(enabled: Boolean) {
        drawSlicesUnderHole = enabled
    }

    fun setDrawEntryLabels(enabled: Boolean) {
        drawEntryLabels = enabled
    }

    fun setUsePercentValues(enabled: Boolean) {
        usePercentValues = enabled
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    // Each entry is a slice of its share of the total, from the top clockwise, in the data set's
    // colours taken in turn; the hole, when enabled, is white and half the pie's radius.
    override fun onDraw(canvas: Canvas) {
        val dataSet = data?.dataSet ?: return
        val total = dataSet.entries.sumOf { it.value.toDouble() }.toFloat()
        if (total <= 0f) return
        val radius = minOf(width, height) / 2f
        val pie = RectF(width / 2f - radius, height / 2f - radius, width / 2f + radius, height / 2f + radius)
        var start = 270f
        dataSet.entries.forEachIndexed { i, entry ->
            val sweep = entry.value / total * 360f
            paint.color = dataSet.colors[i % dataSet.colors.size]
            canvas.drawArc(pie, start, sweep, true, paint)
            start += sweep
        }
        if (isDrawHoleEnabled) {
            paint.color = Color.WHITE
            canvas.drawCircle(pie.centerX(), pie.centerY(), radius / 2f, paint)
        }
    }
}
