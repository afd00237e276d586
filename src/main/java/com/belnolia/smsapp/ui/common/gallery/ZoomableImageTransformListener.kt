/*
 * Turns transform gesture deltas into a clamped zoom scale and pan offset stored in two shared
 * states; the scale is updated first so the pan limits use the new zoom.
 */
package com.belnolia.smsapp.ui.common.gallery

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

internal class ZoomableImageTransformListener(
    private val boxScope: BoxWithConstraintsScope,
    private val scaleState: MutableState<Float>,
    private val offsetState: MutableState<Offset>
) : (Float, Offset, Float) -> Unit {
    override fun invoke(
        zoomChange: Float,
        panChange: Offset,
        rotationChange: Float
    ) {
        // Clamps to 1..5, e.g. 4 × 1.5 = 6 becomes 5; rotationChange is ignored.
        scaleState.value = (scaleState.value * zoomChange).coerceIn(1f, 5f)

        // Keep the pan offset within the area the scaled image extends beyond the box
        val offsetXMax = (scaleState.value - 1) * boxScope.constraints.maxWidth
        val offsetYMax = (scaleState.value - 1) * boxScope.constraints.maxHeight

        // Pan is multiplied by the scale and clamped symmetrically: scale 2 on a 1000px-wide box
        // allows x within ±500.
        val offsetX = (offsetState.value.x + scaleState.value * panChange.x)
            .coerceIn(-offsetXMax / 2, offsetXMax / 2)
        val offsetY = (offsetState.value.y + scaleState.value * panChange.y)
            .coerceIn(-offsetYMax / 2, offsetYMax / 2)

        offsetState.value = Offset(offsetX, offsetY)
    }

}
