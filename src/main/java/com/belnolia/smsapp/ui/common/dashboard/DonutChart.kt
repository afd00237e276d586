package com.belnolia.smsapp.ui.common.dashboard

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp

/**
 * A ring of slices, one per value in [dataList], each in the colour at the same index of
 * [colorsList] and sized by its share of the total, starting at the top and going clockwise. The
 * ring is [donutWidth] wide; inside it [centerText] and the total (truncated to a whole number) are
 * written in [bgColor]. All-zero or empty data draws no ring.
 */
@Composable
fun DonutChart(
    modifier: Modifier = Modifier,
    colorsList: List<Color>,
    dataList: List<Float>,
    bgColor: Color,
    donutWidth: Dp,
    centerText: String
) {
    val total = dataList.sum()
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            val strokeWidth = donutWidth.toPx()
            val diameter = size.minDimension - strokeWidth
            val topLeft = Offset((size.width - diameter) / 2, (size.height - diameter) / 2)
            if (total > 0f) {
                var startAngle = -90f
                dataList.forEachIndexed { index, value ->
                    val sweepAngle = value / total * 360f
                    drawArc(
                        color = colorsList[index],
                        startAngle = startAngle,
                        sweepAngle = sweepAngle,
                        useCenter = false,
                        topLeft = topLeft,
                        size = Size(diameter, diameter),
                        style = Stroke(width = strokeWidth)
                    )
                    startAngle += sweepAngle
                }
            }
        }
        Column(
            modifier = Modifier.padding(donutWidth),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = centerText,
                color = bgColor,
                fontSize = 10.sp,
                style = MaterialTheme.typography.bodySmall
            )
            Text(
                text = total.toInt().toString(),
                color = bgColor,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}
