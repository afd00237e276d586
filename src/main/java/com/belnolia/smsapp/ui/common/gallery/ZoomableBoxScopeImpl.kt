/*
 * Immutable value holding the zoom scale and X and Y offsets exposed through the scope.
 */
package com.belnolia.smsapp.ui.common.gallery

internal data class ZoomableBoxScopeImpl(
    override val scale: Float,
    override val offsetX: Float,
    override val offsetY: Float
) : ZoomableBoxScope
