/*
 * Draws one row of a vertical timeline: a filled circle marker, an optional outline, an optional
 * icon and a connecting line are painted behind a row split into left and right content slots. The
 * line runs from the circle's bottom to the row's bottom, so consecutive rows join up. The LAST
 * position drops both the line and the bottom spacer. getCurPosition picks the position for a
 * given index.
 */
package com.belnolia.smsapp.ui.common.calendar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun TimelineNode(
    position: TimelineNodePosition,
    circleParameters: CircleParameters,
    lineParameters: LineParameters? = null,
    contentStartOffset: Dp = 16.dp,
    spacer: Dp = 32.dp,
    leftContent: @Composable (RowScope.(Modifier) -> Unit),
    rightContent: @Composable (RowScope.(Modifier) -> Unit),
) {
    // Resolved during composition, because the drawBehind lambda cannot call composables; a null
    // icon means no icon is drawn.
    val painter = circleParameters.icon?.let { painterResource(it) }
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp.toFloat()
    // Marker x in dp, e.g. a 360dp screen gives 120dp, measured from the row's left edge inside
    // the 10dp start padding rather than from the column split.
    val offset = screenWidth / 3
    val radius = circleParameters.radius

    Row(
        modifier = Modifier
            .padding(start = 10.dp)
            .wrapContentSize()
            .drawBehind {
                val strokeWidthPx = radius.toPx()
                if (position != TimelineNodePosition.LAST) {
                    lineParameters?.let {
                        // Linea dal fondo del cerchio fino al fondo del nodo
                        drawLine(brush = lineParameters.brush,
                            start = Offset(offset.dp.toPx(), strokeWidthPx * 2),
                            end = Offset(offset.dp.toPx(), size.height),
                            strokeWidth = lineParameters.strokeWidth.toPx()
                        )
                    }
                }

                // The centre's y equals the radius, so the circle's top touches the node's top.
                drawCircle(
                    color = circleParameters.backgroundColor,
                    radius = radius.toPx(),
                    center = Offset(offset.dp.toPx(), radius.toPx())
                )

                circleParameters.stroke?.let {
                    val strokePx = it.width.toPx()
                    // Shifts the stroke inward by half its width so its outer edge lines up with
                    // the filled circle's edge, e.g. radius 12px and stroke 4px draw at 10px.
                    val newRadius = radius.toPx() - strokePx / 2
                    drawCircle(
                        color = it.color,
                        radius = newRadius,
                        center = Offset(offset.dp.toPx(), radius.toPx()),
                        style = Stroke(width = strokePx)
                    )
                }

                if(painter != null) {
                    val size = painter.intrinsicSize
                    // Top-left corner that centres the icon's intrinsic size on the marker centre.
                    val centerX = offset.dp.toPx() - (size.width / 2f)
                    val centerY = radius.toPx() - (size.height / 2f)

                    val previousSize = drawContext.size
                    drawContext.canvas.save() // Salva le trasformazioni attuali
                    drawContext.transform.translate(centerX, centerY)

                    with(drawContext.canvas) {
                        with(painter) {
                            draw(size = size)
                        }
                    }

                    drawContext.canvas.restore() // Ripristina le trasformazioni
                    drawContext.size = previousSize // Ripristina la dimensione del Canvas
                }
            },


        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // A minimum height of twice the radius keeps the whole circle inside the row, and the
        // bottom spacer on non-last rows is the gap the line crosses.
        leftContent(
            Modifier
                .weight(0.4f)
                .padding(end = 15.dp)
                .defaultMinSize(minHeight = circleParameters.radius.times(2))
                .padding(bottom = if (position != TimelineNodePosition.LAST) spacer else 0.dp)
        )

        rightContent(
            Modifier
                .weight(0.6f)
                .defaultMinSize(minHeight = circleParameters.radius.times(2))
                .padding(bottom = if (position != TimelineNodePosition.LAST) spacer else 0.dp)
        )
    }
}

/**
 * With mapSize 4, idx 3 gives LAST, idx 1 gives FIRST and idx 2 gives MIDDLE; with mapSize 2, idx
 * 1 matches the first branch and gives LAST.
 */
fun getCurPosition(idx: Int, mapSize: Int): TimelineNodePosition{
    return when(idx){
        mapSize -1 -> TimelineNodePosition.LAST
        1-> if(mapSize-1 > 1) TimelineNodePosition.FIRST else TimelineNodePosition.LAST
        else -> TimelineNodePosition.MIDDLE
    }
}
