/*
 * Places an element after the slider, below the value reference, and stretches its end to the
 * parent's end.
 */
package com.belnolia.smsapp.ui.main.adminhome.transport.home

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal val RouteCardSliderValueConstraint: ConstrainScope.(ConstrainedLayoutReference , ConstrainedLayoutReference) -> Unit = { slider , value ->
    start.linkTo(slider.end)
    top.linkTo(value.bottom)
    end.linkTo(parent.end)
}
