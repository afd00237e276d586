package com.velleto.composecharts.barchart

import android.graphics.Paint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.velleto.composecharts.dpToPx
import com.velleto.composecharts.ui.theme.defaultAxisColor
import com.velleto.composecharts.ui.theme.defaultAxisLabelColor
import com.velleto.composecharts.ui.theme.defaultAxisLabelFontSize
import com.velleto.composecharts.ui.theme.defaultAxisThickness

/**
 * Draws one bar per entry against the values of maxValueAxis, which label the vertical axis from
 * the bottom up; its last value is taken as the top of the chart.
 */
@Composable
fun BarChart(
    modifier: Modifier = Modifier.padding(top = 16.dp, bottom = 16.dp),
    data: List<BarChartEntity>,
    maxValueAxis: List<Float>,
    xAxisNameColor: Color = defaultAxisLabelColor,
    xAxisNameTextSize: TextUnit = defaultAxisLabelFontSize,
    yAxisNameColor: Color = defaultAxisLabelColor,
    yAxisNameTextSize: TextUnit = defaultAxisLabelFontSize
) {
    val axisThickness: Float = dpToPx(defaultAxisThickness)

    Canvas(
        modifier
            .aspectRatio(1f)
    ) {

        // Same label-width estimate as LineChart.
        val density = 1.75
        val xAxisNameTextSizePx = xAxisNameTextSize.toPx()

        // width reserved on the left for the vertical axis labels, estimated from the longest value
        val leftGap = (("${maxValueAxis.last()}".length * (yAxisNameTextSize.toPx() / density)).toInt())

        // One label font height is kept free at the bottom for the bar labels.
        val height = this.size.height - xAxisNameTextSizePx
        val width = this.size.width - leftGap

        val verticalAxisLength = height
        val horizontalAxisLength = width
        val horizontalLineStep = verticalAxisLength / (maxValueAxis.size - 1)

        for (i in 0..maxValueAxis.lastIndex) {

            val labelXOffset = leftGap / 2
            val bottomOffsetCorrection = (horizontalLineStep * i)
            drawIntoCanvas {
                it.nativeCanvas.apply {
                    drawText(
                        maxValueAxis[i].toString(),
                        labelXOffset.toFloat(),
                        yAxisNameTextSize.toPx() / 2 + (verticalAxisLength - bottomOffsetCorrection),
                        Paint().apply {
                            color = yAxisNameColor.toArgb()
                            textSize = yAxisNameTextSize.toPx()
                            textAlign = Paint.Align.CENTER
                        }
                    )
                }
            }

            // One grid line per axis value; the first lies on the bottom edge.
            drawRect(
                defaultAxisColor,
                topLeft = Offset(
                    leftGap.toFloat(),
                    verticalAxisLength - bottomOffsetCorrection
                ),
                size = Size(horizontalAxisLength, axisThickness)
            )
        }

        // Each entry gets an equal slot across the plot width; its bar is centred in the slot.
        val barsXStep = (this@Canvas.size.width - leftGap) / data.size
        // Bars take 60% of their slot, leaving a gap between neighbours.
        val barWidth = barsXStep * 0.6f
        val maxAxisValue = maxValueAxis.last()
        data.forEachIndexed { index, barChartEntity ->
            val barHeight = (barChartEntity.value / maxAxisValue) * verticalAxisLength
            val centerX = leftGap + barsXStep * index + barsXStep / 2
            drawRect(
                barChartEntity.color,
                topLeft = Offset(centerX - barWidth / 2, verticalAxisLength - barHeight),
                size = Size(barWidth, barHeight)
            )

            if (!barChartEntity.label.isNullOrEmpty())
                drawIntoCanvas {
                    it.nativeCanvas.apply {
                        drawText(
                            barChartEntity.label,
                            centerX,
                            verticalAxisLength + xAxisNameTextSizePx,
                            Paint().apply {
                                color = xAxisNameColor.toArgb()
                                textSize = xAxisNameTextSizePx
                                textAlign = Paint.Align.CENTER
                            }
                        )
                    }
                }
        }
    }
}
