/*
 * Constraint block that places an item beside regno and below capacity, linking its start to
 * regno's end and its top to capacity's bottom.
 */
package com.belnolia.smsapp.ui.main.adminhome.transport.home

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Lambda

/**
 * The constructor takes regno first and capacity second, so swapping the arguments swaps the
 * anchors.
 */
internal class TicketItemConstrain13_1_6_1(
    private val regno: ConstrainedLayoutReference,
    private val capacity: ConstrainedLayoutReference
) : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(regno.end)
        scope.top.linkTo(capacity.bottom)
    }
}
