/*
 * Paints an animated linear gradient as the element's background and moves it across the element
 * again and again. The sweep starts two widths to the left and ends two widths to the right. The
 * width comes from layout and is kept in remembered state, so the first frame draws with width 0.
 */
package com.belnolia.smsapp.ui.common

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/**
 * The moving highlight of a skeleton placeholder: a gradient of [colors] that sweeps across the
 * element every [durationMillis].
 */
fun Modifier.shimmerEffect(
    colors: List<Color> = listOf(Color(0xFFE0E0E0), Color(0xFFF5F5F5), Color(0xFFE0E0E0)),
    durationMillis: Int = 1000
): Modifier = composed {
    var width by remember { mutableStateOf(0f) }
    val transition = rememberInfiniteTransition(label = "shimmer")
    // Take a width of 200 px: the band spans startX*200 to startX*200+200, so it overlaps the
    // element only while startX is between -1 and 1. Its lighter middle is inside only from -0.5
    // to 0.5, which is a quarter of each cycle, or 250 ms of the default 1000.
    val startX by transition.animateFloat(
        initialValue = -2f,
        targetValue = 2f,
        animationSpec = infiniteRepeatable(tween(durationMillis, easing = LinearEasing), RepeatMode.Restart),
        label = "shimmerX"
    )
    background(
        Brush.linearGradient(
            colors = colors,
            start = Offset(startX * width, 0f),
            end = Offset(startX * width + width, 0f)
        )
    ).onGloballyPositioned { width = it.size.width.toFloat() }
}
