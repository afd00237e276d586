package com.belnolia.smsapp.ui.common.gallery

/**
 * Scope for [ZoomableBox].
 */
public sealed interface ZoomableBoxScope {
    /** Current scale value.*/
    public val scale: Float

    /** Current offset X value.*/
    public val offsetX: Float

    /** Current offset Y value.*/
    public val offsetY: Float
}
