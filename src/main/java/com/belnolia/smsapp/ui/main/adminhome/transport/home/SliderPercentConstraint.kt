package com.belnolia.smsapp.ui.main.adminhome.transport.home

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Lambda

internal class SliderPercentConstraint(
    private val slider: ConstrainedLayoutReference,
    private val sourceValue: ConstrainedLayoutReference
) : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {

    /**
     * Sits right of slider and below sourceValue, with its end tied to the parent's end; both references
     * must belong to this layout.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(slider.end)
        scope.top.linkTo(sourceValue.bottom)
        scope.end.linkTo(scope.parent.end)
    }
}
