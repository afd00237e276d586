/*
 * Draws a square line chart on a Compose Canvas, with a left strip reserved for the vertical axis
 * labels and a bottom strip for the point labels. Each vertical axis value gets a label and,
 * optionally, a grid line, spaced evenly by index rather than by value. Each entry is plotted at
 * the centre of its own equal-width column, with its height scaled against the last vertical axis
 * value. Each point is then joined to the one before it. verticalAxisValues must be non-empty,
 * because last() throws on an empty list.
 */
package com.velleto.composecharts.linechart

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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.velleto.composecharts.dpToPx
import com.velleto.composecharts.ui.theme.AndroidComposeChartsTheme
import com.velleto.composecharts.ui.theme.defaultAxisColor
import com.velleto.composecharts.ui.theme.defaultAxisLabelColor
import com.velleto.composecharts.ui.theme.defaultAxisLabelFontSize
import com.velleto.composecharts.ui.theme.defaultAxisThickness

@Composable
fun LineChart(
    modifier: Modifier = Modifier.padding(top = 16.dp, bottom = 16.dp),
    lineChartData: List<LineChartEntity>,
    verticalAxisValues: List<Float>,
    axisColor: Color = defaultAxisColor,
    horizontalAxisLabelColor: Color = defaultAxisLabelColor,
    horizontalAxisLabelFontSize: TextUnit = defaultAxisLabelFontSize,
    verticalAxisLabelColor: Color = defaultAxisLabelColor,
    verticalAxisLabelFontSize: TextUnit = defaultAxisLabelFontSize,
    isShowVerticalAxis: Boolean = false,
    isShowHorizontalLines: Boolean = true,
    strokeWidth: Dp = 4.dp,
    lineColor: Color = Color.Blue
) {
    val lineStrokeWidth: Float = dpToPx(strokeWidth)
    val axisThickness: Float = dpToPx(defaultAxisThickness)
    
    Canvas(
        modifier
            .aspectRatio(1f)
    ) {
        
        // Divisor that turns the label font size in pixels into an estimated width per character
        // for leftGap.
        val density = 1.75
        val horizontalAxisLabelFontSizePx = horizontalAxisLabelFontSize.toPx()
        
        // width reserved on the left for the vertical axis labels, estimated from the longest value
        val leftGap = (("${verticalAxisValues.last()}".length * (verticalAxisLabelFontSize.toPx() / density)).toInt())
        
        // The bottom strip is one label font size tall, so the chart area ends that far above the
        // canvas bottom.
        val height = this.size.height - horizontalAxisLabelFontSizePx
        val width = this.size.width - leftGap
        
        val verticalAxisLength = height
        val horizontalAxisLength = width
        val verticalAxisStartPoint = Offset(leftGap.toFloat(), 0.0f)
        val horizontalAxisStartPoint = Offset(leftGap.toFloat(), height)
        // Labels are spaced evenly by index, so with 7 values and a height of 600 px they sit 100
        // px apart whatever their numbers are.
        val horizontalLineStep = verticalAxisLength / (verticalAxisValues.size - 1)
        
        // Without grid lines only the bottom baseline is drawn; with them, the grid line for i = 0
        // already lies on the baseline.
        if (!isShowHorizontalLines)
            drawRect(
                axisColor,
                topLeft = horizontalAxisStartPoint,
                size = Size(horizontalAxisLength.toFloat(), axisThickness)
            )
        
        if (isShowVerticalAxis)
            drawRect(
                axisColor,
                topLeft = verticalAxisStartPoint,
                size = Size(axisThickness, verticalAxisLength.toFloat())
            )
        
        for (i in 0..verticalAxisValues.lastIndex) {
            
            val labelXOffset = leftGap / 2
            // Labels are placed upward from the bottom, so index 0 sits on the baseline and the
            // last index sits at the top.
            val bottomOffsetCorrection = (horizontalLineStep * i)
            drawIntoCanvas {
                it.nativeCanvas.apply {
                    drawText(
                        verticalAxisValues[i].toString(),
                        labelXOffset.toFloat(),
                        verticalAxisLabelFontSize.toPx() / 2 + (verticalAxisLength - bottomOffsetCorrection),
                        Paint().apply {
                            color = verticalAxisLabelColor.toArgb()
                            textSize = verticalAxisLabelFontSize.toPx()
                            textAlign = Paint.Align.CENTER
                        }
                    )
                }
            }
            
            if (isShowHorizontalLines) {
                drawRect(
                    axisColor,
                    topLeft = Offset(
                        leftGap.toFloat(),
                        verticalAxisLength - bottomOffsetCorrection
                    ),
                    size = Size(horizontalAxisLength.toFloat(), axisThickness)
                )
            }
        }
        
        // Gives each entry an equal column, for example 900 px across 9 entries is 100 px each.
        val linesXStep = (this@Canvas.size.width - leftGap) / lineChartData.size
        // Holds the previous point so that each segment joins consecutive entries; it is null for
        // the first entry, so no line is drawn there.
        var lineStartOffset: Offset? = null
        // Points are scaled against the last axis value, not the largest one, so axis values are
        // expected in ascending order.
        val maxAxisValue = verticalAxisValues.last()
        lineChartData.forEachIndexed { index, barChartEntity ->
            val currentOffset = calculateOffset(
                barChartEntity.value,
                index,
                maxAxisValue,
                linesXStep,
                leftGap,
                verticalAxisLength
            )
            // Shifts every point, segment and label from its column's left edge to the column's
            // centre.
            val centerX = (linesXStep / 2)
            drawCircle(
                lineColor,
                lineStrokeWidth * 1.5F,
                center = Offset(currentOffset.x + centerX, currentOffset.y)
            )
            
            if (lineStartOffset != null) {
                val from = lineStartOffset!!
                val to = currentOffset
                drawLine(
                    lineColor,
                    Offset(from.x + centerX, from.y),
                    Offset(to.x + centerX, to.y),
                    lineStrokeWidth
                )
            }
            
            lineStartOffset = currentOffset
            
            // Entries with a null or empty label get no bottom label, and their point is still
            // plotted.
            if (!barChartEntity.label.isNullOrEmpty())
                drawIntoCanvas {
                    it.nativeCanvas.apply {
                        drawText(
                            barChartEntity.label,
                            currentOffset.x + centerX,
                            verticalAxisLength + horizontalAxisLabelFontSize.toPx(),
                            Paint().apply {
                                color = horizontalAxisLabelColor.toArgb()
                                textSize = horizontalAxisLabelFontSizePx
                                textAlign = Paint.Align.CENTER
                            }
                        )
                    }
                }
        }
    }
}

/**
 * Builds x from the column's left edge, and y as the fraction of maxAxisValue measured up from the
 * baseline. For example, value 30, max 100 and a length of 800 give y = 800 - 240 = 560.
 */
private fun calculateOffset(
    value: Float,
    index: Int,
    maxAxisValue: Float,
    linesXStep: Float,
    leftGap: Int,
    verticalAxisLength: Float
): Offset {
    
    return Offset(
        x = linesXStep * index + leftGap, y =
        verticalAxisLength - ((value / maxAxisValue) * verticalAxisLength)
    )
}

@Preview
@Composable
private fun DefaultPreview() {
    AndroidComposeChartsTheme {
        // With 100 as the last axis value, an entry of 30 rises to 30% of the chart height.
        LineChart(
            Modifier.padding(16.dp),
            listOf(
                LineChartEntity(20f, "a"),
                LineChartEntity(30f, "b"),
                LineChartEntity(24f, "c"),
                LineChartEntity(3f, "d"),
                LineChartEntity(2f, "e"),
                LineChartEntity(5f, "f"),
                LineChartEntity(4f, "g"),
                LineChartEntity(9f, "h"),
                LineChartEntity(11f, "i")
            ), verticalAxisValues = listOf(5f, 10f, 20f, 25f, 40f, 60f, 100f)
        )
    }
}
