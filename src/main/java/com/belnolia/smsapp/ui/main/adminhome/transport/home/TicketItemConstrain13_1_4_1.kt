/*
 * Constraint block that places an item after capacity and below busname, so it sits beside
 * capacity on the row under busname.
 */
package com.belnolia.smsapp.ui.main.adminhome.transport.home

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Lambda

/**
 * Both references must come from the same layout as the constrained item; capacity gives the
 * horizontal anchor, busname the vertical one.
 */
internal class TicketItemConstrain13_1_4_1(
    private val capacity: ConstrainedLayoutReference,
    private val busname: ConstrainedLayoutReference
) : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(capacity.end)
        scope.top.linkTo(busname.bottom)
    }
}
