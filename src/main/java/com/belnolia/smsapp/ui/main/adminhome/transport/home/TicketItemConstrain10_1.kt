package com.belnolia.smsapp.ui.main.adminhome.transport.home

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Lambda

internal class TicketItemConstrain10_1(
    private val slider: ConstrainedLayoutReference,
    private val val2: ConstrainedLayoutReference
) : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {

    /**
     * Sits right of slider and below val2, with its end tied to the parent's end; both references
     * must belong to this layout.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(slider.end)
        scope.top.linkTo(val2.bottom)
        scope.end.linkTo(scope.parent.end)
    }
}
