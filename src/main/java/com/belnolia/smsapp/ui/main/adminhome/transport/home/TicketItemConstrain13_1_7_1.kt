/*
 * Constraint block that begins another row at the parent's start directly under regno, chaining
 * vertically from regno's bottom edge.
 */
package com.belnolia.smsapp.ui.main.adminhome.transport.home

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Lambda

internal class TicketItemConstrain13_1_7_1(private val regno: ConstrainedLayoutReference) :
    Lambda<Unit>(1),
    Function1<ConstrainScope, Unit> {

    /**
     * Start goes to the parent rather than to a sibling, matching the other row-starting blocks
     * that also link to the parent's start.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(regno.bottom)
    }
}
